package com.tools.pay

import com.tools.pay.ui.SubInfoActivity
import common.PayDialog

/**
 * 取消订阅（协程）
 *
 * 显示加载后调用 PaySdk.unsubscribe()，再隐藏加载并弹出对应提示。
 *
 * @param activity 订阅详情页 Activity，用于加载框、Dialog 与资源
 */
suspend fun cancelSubscription(activity: SubInfoActivity) {
    // The loading indicator is hidden before any branch, so every outcome, including a null
    // result or leaving the page meanwhile, clears it before a dialog opens.
    PaySdk.showLoading(activity)
    val result = try { PaySdk.unsubscribe() } finally { PaySdk.dismissLoading(activity) }

    if (result?.message?.isSuccess == true) {
        val dialog = PayDialog(activity)
            .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc))
            .setPositiveButton(activity.getString(R.string.ok), null)
        dialog.setOnDismissListener { activity.reloadSubscription() }
        dialog.show()
    } else {
        // Code H4041 counts as an in-progress cancellation: the user sees a pending message and
        // the page still refreshes, unlike the plain failure branch.
        if ("H4041" == result?.message?.messageCode) {
            val dialog = PayDialog(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing))
                .setPositiveButton(activity.getString(R.string.ok), null)
            dialog.setOnDismissListener { activity.reloadSubscription() }
            dialog.show()
        } else {
            // The failure dialog sets no dismiss listener, so the page is not refreshed and keeps
            // its old state.
            PayDialog(activity)
                .setMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail))
                .setNegativeButton(activity.getString(R.string.pay_sdk_open_alipay)) {
                    PaySdk.openAlipay()
                }
                .show()
        }
    }
}
