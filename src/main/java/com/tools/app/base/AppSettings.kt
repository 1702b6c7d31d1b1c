/*
 * Holds app-wide persisted flags and counters as delegated properties backed by the default MMKV
 * instance, plus per-name counts kept in a separate store.
 */
package com.tools.app.base

import com.tencent.mmkv.MMKV

object AppSettings {

    val mmkv = MMKV.defaultMMKV(2, null)

    /**
     * Wipes only the default instance, so counts in noClearMmkv survive.
     */
    fun clear() {
        mmkv.clearAll()
    }

    var isPrivacyAccepted by boolProperty()

    var isNotRemindCoinCost by boolProperty()

    var hasOpenFromHume by boolProperty()

    var totalPlayDuration by longProperty()

    var isFirstShowVipPage by boolProperty(defaultValue = true)

    var firstOpenPayCouponTime by longProperty()

    var searchHistory by stringProperty(defaultValue = "[]")

    private val noClearMmkv = MMKV.mmkvWithID("no_clear")

    fun setSomethingCount(something: String, count: Int) {
        noClearMmkv.encode("k_dosomthct_$something", count)
    }

    /**
     * Returns 0 for a name that was never set.
     */
    fun getSomethingCount(something: String) = noClearMmkv.decodeInt("k_dosomthct_$something", 0)
}
