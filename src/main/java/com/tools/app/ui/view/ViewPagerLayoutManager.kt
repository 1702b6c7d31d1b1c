/*
 * Lays out a RecyclerView's items in a line and, once it is attached to its RecyclerView, uses a
 * PagerSnapHelper so scrolling settles on one item at a time. The two scroll overrides store the
 * last scroll delta in drift. The child attach listener and the scroll-state callback read drift's
 * sign to tell the registered OnViewPagerListener whether the movement went forward. No callback
 * arrives until a listener is set.
 */
package com.tools.app.ui.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A LinearLayoutManager that snaps one full page at a time and reports page changes. */
class ViewPagerLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    interface OnViewPagerListener {
        fun onInitComplete(position: Int)
        fun onPageRelease(isNext: Boolean, position: Int)
        fun onPageSelected(position: Int, isNext: Boolean, isBottom: Boolean)
    }

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    /**
     * Last scroll delta in pixels from either axis. Zero or more counts as moving to the next
     * page: before any scroll isNext is true, and after a scroll of -40 it is false.
     */
    private var drift = 0

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // a lone child is a page laid out without scrolling (first layout or a jump)
                if (childCount == 1) listener?.onInitComplete(getPosition(child))
            }

            override fun onChildViewDetachedFromWindow(child: View) {
                // The detached child is the page leaving the screen, and drift at that moment
                // tells which way it left.
                listener?.onPageRelease(drift >= 0, getPosition(child))
            }
        })
    }

    override fun onScrollStateChanged(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        // A null snap view, such as when no child is laid out, skips the report.
        val page = snapHelper.findSnapView(this) ?: return
        val position = getPosition(page)
        // isBottom is true only for the last adapter item, for example position 9 of 10 items.
        listener?.onPageSelected(position, drift >= 0, position == itemCount - 1)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
