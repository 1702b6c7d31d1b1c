/*
 * Stores a Double in AppSettings.mmkv by key, returning MMKV's result.
 */
package com.tools.app.base

private class DoubleSetter(private val settings: AppSettings) :
    (String, Double) -> Boolean {
    override fun invoke(k: String, v: Double) = settings.mmkv.encode(k, v)
}
