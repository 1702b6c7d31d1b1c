package com.tools.pay.ui

import android.app.Activity
import com.tools.pay.PayCore
import com.tools.pay.PaySdk
import com.tools.pay.R
import common.AuthCallback
import common.PayDialog
import common.ToastUtil
import kotlinx.coroutines.launch

/** "Find my VIP": signs in with WeChat and tells whether the account signed in to is VIP. */
class VipAccountDialog(private val activity: Activity, private val onResult: (Boolean) -> Unit) {
    fun show() {
        // The dialog has only a confirm button; dismissing it never calls onResult.
        PayDialog(activity).setMessage(activity.getString(R.string.pay_sdk_find_account_desc))
            .setConfirmButton(activity.getString(R.string.pay_sdk_wx_app)) {
                PaySdk.loginWeChat(activity.getString(R.string.wx_app_id), object : AuthCallback {
                    override fun onStart() {}
                    override fun onSuccess() {
                        // A null status counts as not VIP; onResult runs on whatever thread
                        // PayCore.scope uses.
                        PayCore.scope.launch { onResult(PaySdk.refreshVipStatus()?.isVip == true) }
                    }
                    // not installed, cancelled or failed: said as it is, as the login dialog does
                    override fun onError(code: Int, message: String) = ToastUtil.show(message)
                })
            }.show()
    }
}
