/*
 * Stores a Float in AppSettings.mmkv by key, returning MMKV's result.
 */
package com.tools.app.base

private class FloatSetter(private val settings: AppSettings) :
    (String, Float) -> Boolean {
    override fun invoke(k: String, v: Float) = settings.mmkv.encode(k, v)
}
