/*
 * Fetches the subscription info and fills the page's expiry, price and channel texts. A null
 * response or a non-positive value shows the no-info string instead. The cancel button is enabled
 * only when status is 1.
 */
package com.tools.pay

import com.tools.pay.ui.SubInfoActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 绑定订阅信息（协程）
 *
 * 通过 PaySdk.fetchSubscribeInfo() 获取订阅信息，更新 activity.mBinding 的到期时间、价格、渠道文案，
 * 并根据 status 启用/禁用取消订阅按钮。
 *
 * @param activity 订阅详情页 Activity，通过 activity.mBinding 更新界面
 */
suspend fun bindSubInfo(activity: SubInfoActivity) {
    val response = PaySdk.fetchSubscribeInfo()
    val b = activity.mBinding
    val expire = response?.expireTime
    b.expireText.text = when {
        // The expiry is formatted as epoch milliseconds in the default locale. A formatting
        // exception leaves the text empty.
        expire != null && expire > 0L -> try { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(expire) } catch (e: Exception) { "" }
        expire != null -> activity.getString(R.string.pay_sdk_no_sub_info)
        else -> activity.getString(R.string.pay_sdk_no_sub_info)
    }
    val price = response?.price
    b.priceText.text = when {
        // The price is read as hundredths of a yuan, so 1990 becomes "19.9元".
        price != null && price > 0L -> "${price.toFloat() / 100}元"
        price != null -> activity.getString(R.string.pay_sdk_no_sub_info)
        else -> activity.getString(R.string.pay_sdk_no_sub_info)
    }
    val channel = response?.channel
    b.channelText.text = if (channel != null) PaySdk.getChannelAppName(channel) else activity.getString(R.string.pay_sdk_no_sub_info)
    b.cancelSub.isEnabled = response != null && response.status == 1
}
