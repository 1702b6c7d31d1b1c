/*
 * Stores an Int in AppSettings.mmkv by key, returning MMKV's result.
 */
package com.tools.app.base

private class IntSetter(private val settings: AppSettings) :
    (String, Int) -> Boolean {
    override fun invoke(k: String, v: Int) = settings.mmkv.encode(k, v)
}
