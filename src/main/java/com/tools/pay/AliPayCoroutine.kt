package com.tools.pay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Pays an order in Alipay and hands the result (0 paid, -2 cancelled, -1 failed) to PayCore.payResultFlow. */
suspend fun aliPay(activity: FragmentActivity, aliPayParams: String) {
    // payV2 blocks until the Alipay page returns, so it runs off the main thread.
    val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(aliPayParams, true) }
    // A missing status counts as failed; nothing is emitted while payResultFlow is null.
    PayCore.payResultFlow?.tryEmit(when (result["resultStatus"]) { "9000" -> 0; "6001" -> -2; else -> -1 })
}

/** The cycle-pay contract is signed in the Alipay app; the server is asked every 2 s, for 2 minutes, whether the order got paid. */
suspend fun openAliCyclePaySignPage(activity: FragmentActivity, payOrderId: String) {
    // 60 rounds of a 2 s wait make the 2 minutes; the first check comes only after the first wait.
    repeat(60) {
        delay(2000)
        if (withContext(Dispatchers.IO) { ApiConfig.orderPaid(payOrderId) }) {
            PayCore.payResultFlow?.tryEmit(0)
            return
        }
    }
    // Reached only when no check saw the order paid, including when every request failed.
    PayCore.payResultFlow?.tryEmit(-1)
}
