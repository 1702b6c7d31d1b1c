/*
 * Lets the view be dragged down and dismissed. It takes over a touch only when the finger has
 * moved down past the touch slop and the listener reports the content at its top. From then on it
 * follows the finger through translationY, and on release it either calls onClose or springs back.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.max

/** Follows a downward drag that starts while the content is at its top; a drag past a quarter of its height closes. */
class TouchMoveLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * isAtTop decides whether a drag may start; onClose is called when a drag ends past the
     * threshold.
     */
    interface OnMoveListener {
        fun isAtTop(): Boolean
        fun onClose()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnMoveListener? = null
    private var downY = 0f

    fun setOnMoveListener(listener: OnMoveListener) {
        this.listener = listener
    }

    fun reset() {
        translationY = 0f
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.rawY
        // Upward moves, and moves within the slop, stay with the children.
        return ev.actionMasked == MotionEvent.ACTION_MOVE && ev.rawY - downY > touchSlop && listener?.isAtTop() == true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.rawY
            // Clamped at 0 so the view never moves above its resting place.
            MotionEvent.ACTION_MOVE -> translationY = max(0f, ev.rawY - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: with a height of 800 the threshold is 200px, so a release at 250 closes
                // and a release at 150 resets; closing leaves the translation as it is.
                if (translationY > height / 4f) listener?.onClose() else reset()
            }
        }
        return true
    }
}
