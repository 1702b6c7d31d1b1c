/*
 * Reads a Float from AppSettings.mmkv, defaulting to the given value or 0f.
 */
package com.tools.app.base

private class FloatGetter(private val settings: AppSettings, private val defaultValue: Float?) :
    (String) -> Float {
    override fun invoke(k: String) = settings.mmkv.decodeFloat(k, defaultValue ?: 0f)
}
