/*
 * Shows a phone number in a centered dialog whose confirm button opens the system dialer with that
 * number filled in, while the close button dismisses it. The number is captured once at
 * construction and used both for the text field and for the dial request.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogCustomerPhoneBinding
import com.tools.app.base.CommonDialog
import com.tools.app.common.setRoundCorners

class CallDialog(context: Context, phone: String) : CommonDialog(context) {

    private val binding: DialogCustomerPhoneBinding = DialogCustomerPhoneBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        setContentView(binding.root)
        setRoundCorners(binding.root, 10F)
        binding.close.setOnClickListener(this::onCloseClick)
        binding.phone.setText(phone)
        binding.ok.setOnClickListener { view -> onCallClick(phone, context, view) }
        this.window?.let {
            // An empty ColorDrawable is transparent, replacing the default window background so
            // the rounded corners applied to the root view show through.
            it.setBackgroundDrawable(ColorDrawable())
            val params = it.attributes
            params.width = this.dialogWidth
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    private fun onCallClick(phone: String, context: Context, view: View) {
        // runCatching drops any exception from startActivity, such as when no app handles
        // ACTION_DIAL, so the tap then does nothing instead of crashing.
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            // NEW_TASK is required when the context is not an Activity; without it startActivity
            // fails from such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
