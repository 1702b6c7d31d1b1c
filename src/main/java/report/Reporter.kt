package report

import android.content.Context

/** The pay layer's device report: keeps the device's id and info once PaySdk.init enables it. */
class Reporter private constructor() {
    var androidId: String? = null
        private set
    var deviceInfo: Map<String, String> = emptyMap()
        private set

    /**
     * The context is not kept; a second call replaces both values.
     */
    fun init(context: Context, androidId: String, deviceInfo: Map<String, String>) {
        this.androidId = androidId
        this.deviceInfo = deviceInfo
    }

    companion object {
        /**
         * One eager instance for the whole process.
         */
        private val instance = Reporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
