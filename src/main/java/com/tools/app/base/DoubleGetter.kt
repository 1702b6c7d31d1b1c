/*
 * Reads a Double from AppSettings.mmkv, defaulting to the given value or 0.0.
 */
package com.tools.app.base

private class DoubleGetter(private val settings: AppSettings, private val defaultValue: Double?) :
    (String) -> Double {
    override fun invoke(k: String) = settings.mmkv.decodeDouble(k, defaultValue ?: 0.0)
}
