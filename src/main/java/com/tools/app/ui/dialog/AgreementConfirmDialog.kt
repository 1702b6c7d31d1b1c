/*
 * Asks the user to accept the user agreement and privacy policy before paying. The text joins the
 * tip parts with two clickable spans that open those pages. The pay button dismisses the dialog
 * and then runs onConfirm, while close only dismisses it.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.DialogVipAgreeBinding
import com.straw.berry.video.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.utils.SpanUtils

/** 开通前的协议确认弹窗：同意后支付 */
class AgreementConfirmDialog(context: Context, private val onConfirm: () -> Unit) : CommonDialog(context) {
    // inflated against a parent so the root keeps the layout's width, which the window then takes
    private val binding = DialogVipAgreeBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)

    init {
        // Read before setContentView: the root's width from the layout becomes the window's width,
        // and the height wraps.
        val width = binding.root.layoutParams.width
        setContentView(binding.root)
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A default ColorDrawable has no color, so the window background is transparent and the
        // layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        binding.agreeText.text = SpanUtils.with(binding.agreeText)
            .append(context.getString(R.string.vip_check_tip_part1))
            .append(context.getString(R.string.user_agreement)).setClickSpan(link { openUserAgreement(context) })
            .append(context.getString(R.string.vip_check_tip_part2))
            .append(context.getString(R.string.privacy_policy)).setClickSpan(link { openPrivacyPolicy(context) })
            .create()
        binding.close.setOnClickListener { dismiss() }
        binding.payBtn.setOnClickListener {
            // Dismissed before onConfirm, so the pay flow does not start with the dialog still
            // open.
            dismiss()
            onConfirm()
        }
    }

    /**
     * Wraps an action as a ClickableSpan; the clicked view is ignored.
     */
    private fun link(open: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = open()
    }
}
