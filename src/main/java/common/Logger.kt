package common

import android.util.Log

object Logger {
    /**
     * Off by default: nothing reaches logcat until it is turned on.
     */
    var logMode = false

    fun log(msg: String) {
        if (logMode) Log.d("PaySdk", msg)
    }
}

/** Pay analytics events (pay_suc, recharge_suc, pay_wx_*), written to the pay log. */
object EventTracker {
    /**
     * Goes only to the debug log, so nothing is recorded while logMode is off.
     */
    fun track(event: String) = Logger.log("event $event")
}
