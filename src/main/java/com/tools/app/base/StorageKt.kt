/*
 * Builds MmkvProperty delegates for AppSettings by pairing a typed getter and setter over
 * AppSettings.mmkv. When the key is absent, getters return the caller's default, or else an empty
 * string, 0L or false. Setters return MMKV's write result.
 */
@file:JvmName("StorageKt")

package com.tools.app.base

/**
 * Key and default pass through unchanged; searchHistory uses this with "[]".
 */
fun AppSettings.stringProperty(
    key: String? = null,
    defaultValue: String? = null
) = MmkvProperty(key, StringGetter(this, defaultValue), StringSetter(this))

fun AppSettings.longProperty(key: String? = null, defaultValue: Long? = null) =
    MmkvProperty(key, LongGetter(this, defaultValue), LongSetter(this))

fun AppSettings.boolProperty(key: String? = null, defaultValue: Boolean? = null) =
    MmkvProperty(key, BooleanGetter(this, defaultValue), BooleanSetter(this))

private class StringGetter(private val settings: AppSettings, private val defaultValue: String?) :
    (String) -> String? {
    // A null default is replaced by an empty string.
    override fun invoke(k: String) = settings.mmkv.decodeString(k, defaultValue ?: "")
}

private class StringSetter(private val settings: AppSettings) :
    (String, String?) -> Boolean {
    override fun invoke(k: String, v: String?) = settings.mmkv.encode(k, v)
}

private class LongGetter(private val settings: AppSettings, private val defaultValue: Long?) :
    (String) -> Long {
    /**
     * totalPlayDuration and firstOpenPayCouponTime therefore start at 0L.
     */
    override fun invoke(k: String) = settings.mmkv.decodeLong(k, defaultValue ?: 0L)
}

private class LongSetter(private val settings: AppSettings) :
    (String, Long) -> Boolean {
    override fun invoke(k: String, v: Long) = settings.mmkv.encode(k, v)
}

private class BooleanGetter(private val settings: AppSettings, private val defaultValue: Boolean?) :
    (String) -> Boolean {
    /**
     * isFirstShowVipPage relies on this default to read true until it is written.
     */
    override fun invoke(k: String) = settings.mmkv.decodeBool(k, defaultValue ?: false)
}

private class BooleanSetter(private val settings: AppSettings) :
    (String, Boolean) -> Boolean {
    override fun invoke(k: String, v: Boolean) = settings.mmkv.encode(k, v)
}
