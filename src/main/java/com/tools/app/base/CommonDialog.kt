/*
 * Base dialog that dims its window, skips or absorbs failures when showing or dismissing against a
 * dead window, and lets many dismiss listeners coexist. The constructor takes Dialog's single
 * dismiss slot with a handler that calls every listener added through setOnDismissListener and
 * then cancels each job in the set. Subclasses therefore register listeners instead of replacing
 * one another's.
 */
package com.tools.app.base

import android.app.Dialog
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.tools.app.common.unwrapFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

open class CommonDialog(context: Context) : Dialog(
    context
) {

    private val dismissListeners = mutableSetOf<DialogInterface.OnDismissListener>()
    private val jobs = mutableSetOf<Job>()
    /**
     * Eighty percent of screen width, so 1080 px gives 864.
     */
    val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()

    init {
        super.setOnDismissListener {
            dismissListeners.forEach { listener ->
                listener.onDismiss(it)
            }
            jobs.forEach { job ->
                job.cancel()
            }
        }
    }

    /**
     * Without a FragmentActivity, each read makes a fresh MainScope.
     */
    val scope: CoroutineScope get() = context.unwrapFragmentActivity()?.lifecycleScope ?: MainScope()

    /**
     * Only this View overload applies the dim and the animation.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.setDimAmount(0.7f)
        window?.setWindowAnimations(R.style.CommonDialogAnimation)
    }

    override fun show() {
        val context = context
        // Showing for a finishing or destroyed Activity is skipped silently.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {

        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {

        }
    }

    /* 重写dismiss监听. */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Null is ignored, and adding the same listener twice keeps one copy.
        if (listener != null) {
            dismissListeners.add(listener)
        }
    }
}
