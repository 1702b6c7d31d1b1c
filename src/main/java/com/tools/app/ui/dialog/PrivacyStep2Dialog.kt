/*
 * Full-width dialog that cannot be cancelled, with reject and accept buttons. Either button
 * dismisses it and calls callback, true for accept and false for reject. Back presses and outside
 * taps do nothing.
 */
package com.tools.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.straw.berry.video.R

/**
 * 隐私政策第二步：不同意则退出，同意则回到第一步
 */
class PrivacyStep2Dialog(context: Context, callback: (Boolean) -> Unit) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_privacy_step2)
        window?.let { dialogWindow ->
            dialogWindow.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogWindow.setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val exit = requireViewById<View>(R.id.reject)
        val retry = requireViewById<View>(R.id.accept)
        val listener = View.OnClickListener { view ->
            dismiss()
            // Checked by identity with the accept view, so any other view reports false.
            callback(view === retry)
        }
        exit.setOnClickListener(listener)
        retry.setOnClickListener(listener)
    }
}
