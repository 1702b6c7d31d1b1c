/*
 * Reads an Int from AppSettings.mmkv, defaulting to the given value or 0.
 */
package com.tools.app.base

private class IntGetter(private val settings: AppSettings, private val defaultValue: Int?) :
    (String) -> Int {
    override fun invoke(k: String) = settings.mmkv.decodeInt(k, defaultValue ?: 0)
}
