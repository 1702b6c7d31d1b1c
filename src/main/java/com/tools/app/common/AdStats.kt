package com.tools.app.common

import com.milavia.report.sdk.FunReportSdk

/** Reward-ad bookkeeping: revenue and watch time summed for this run; events go to the report SDK. */
object AdStats {
    /**
     * Totals of this process. They start at 0 each run and nothing here resets them.
     */
    var revenue = 0.0
    var duration = 0L

    fun recordRevenue(price: Double) {
        revenue += price
    }

    fun recordDuration(millis: Long) {
        duration += millis
    }

    fun track(event: String) {
        FunReportSdk.getInstance().trackEvent(event)
    }
}
