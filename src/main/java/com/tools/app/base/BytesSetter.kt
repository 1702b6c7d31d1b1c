/*
 * Stores a nullable byte array in AppSettings.mmkv, returning MMKV's result.
 */
package com.tools.app.base

private class BytesSetter(private val settings: AppSettings) :
    (String, ByteArray?) -> Boolean {
    override fun invoke(k: String, v: ByteArray?) = settings.mmkv.encode(k, v)
}
