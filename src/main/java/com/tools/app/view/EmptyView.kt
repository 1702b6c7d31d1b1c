/*
 * A text view that centres a fixed empty-list message under an icon. init runs after the
 * superclass reads the XML attributes, so it overrides any text or gravity set in a layout.
 */
package com.tools.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.straw.berry.video.R

/** Shown in place of an empty list. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.empty_tip)
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_empty_holder, 0, 0)
    }
}
