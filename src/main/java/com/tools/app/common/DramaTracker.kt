package com.tools.app.common

import com.milavia.report.sdk.FunReportSdk

/** Reports each drama the user opens. */
object DramaTracker {
    /**
     * Always the fixed event "open_drama", with no drama id.
     */
    fun track() = FunReportSdk.getInstance().trackEvent("open_drama")
}
