/*
 * Reads bytes from AppSettings.mmkv by key, defaulting to the given array or an empty one.
 */
package com.tools.app.base

private class BytesGetter(private val settings: AppSettings, private val defaultValue: ByteArray?) :
    (String) -> ByteArray? {
    override fun invoke(k: String) =
        settings.mmkv.decodeBytes(k, defaultValue ?: byteArrayOf())
}
