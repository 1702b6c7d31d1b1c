/*
 * Shows a recharge success message; close and ok both only dismiss it. setMessage returns the
 * dialog, so a caller can chain show().
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.ui.binding.DialogSuccessBinding
import com.tools.app.base.CommonDialog

/** 充值成功弹窗 */
class RechargeSuccessDialog(context: Context) : CommonDialog(context) {
    private val binding = DialogSuccessBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable())
        binding.close.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener { dismiss() }
    }

    fun setMessage(message: CharSequence) = apply { binding.content.text = message }
}
