/*
 * Shows a centred, rounded login dialog. The user must tick the agreement checkbox before the
 * login button starts a WeChat login through PaySdk. On success, a VIP status refresh is started
 * in the dialog's coroutine scope, a success toast is shown and the dialog closes. On error, the
 * message is shown and the dialog stays open. The agreement and privacy links open their pages
 * without closing the dialog.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding.DialogAuthBinding
import com.straw.berry.video.R
import com.tools.app.base.CommonDialog
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.common.setRoundCorners
import com.tools.app.common.showToast
import com.tools.pay.PaySdk
import common.AuthCallback
import kotlinx.coroutines.launch

/** 授权弹窗 */
class AuthDialog(context: Context) : CommonDialog(context) {
    private val binding = DialogAuthBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setRoundCorners(binding.root, 10f)
        binding.close.setOnClickListener(::onCloseClick)
        binding.ok.setOnClickListener { v -> v.onLoginClick(context) }
        binding.userAgreement.setOnClickListener { onUserAgreementClick(context) }
        binding.privacy.setOnClickListener { onPrivacyClick(context) }
        window?.apply {
            // A ColorDrawable with no colour is transparent, so only the rounded content shows.
            setBackgroundDrawable(ColorDrawable())
            with(attributes) {
                width = dialogWidth
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // The modified attributes are assigned back so the window applies the new width,
                // height and gravity.
                this@apply.attributes = this
            }
        }
    }

    /** 登录按钮点击事件 */
    private fun View.onLoginClick(context: Context) {
        // Login is blocked until the checkbox is ticked, and no SDK call is made before then.
        if (!binding.checkbox.isChecked) {
            showToast(R.string.pay_sdk_plz_agree_privacy)
            return
        }
        PaySdk.loginWeChat(context.getString(R.string.wx_app_id), object : AuthCallback {
            override fun onStart() {}
            override fun onSuccess() {
                // The refresh is launched without waiting, so the toast and dismiss run straight
                // away.
                scope.launch {
                    PaySdk.refreshVipStatus()
                }
                showToast(R.string.login_success)
                dismiss()
            }
            // The error (not installed, cancelled, failed) is shown and the dialog stays open, so the user can try again.
            override fun onError(code: Int, message: String) = showToast(message)
        })
    }

    /** 关闭按钮点击事件 */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /** 用户协议点击事件 */
    private fun onUserAgreementClick(context: Context) {
        context.openUserAgreement()
    }

    /** 隐私政策点击事件 */
    private fun onPrivacyClick(context: Context) {
        context.openPrivacyPolicy()
    }
}
