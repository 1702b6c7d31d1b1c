package com.tools.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.straw.berry.video.R

/** Page title bar: a back button that closes the page, followed by the views the layout puts inside. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        // 24 dp in pixels, e.g. 72 at density 3.0; each side margin is half of that.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(ImageView(context).apply {
            setImageResource(R.drawable.common_back)
            // Does nothing when the context is not an Activity itself, such as a wrapped context.
            setOnClickListener { (context as? Activity)?.onBackPressed() }
        }, LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
    }
}
