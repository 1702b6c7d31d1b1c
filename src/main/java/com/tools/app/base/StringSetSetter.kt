/*
 * Stores a nullable string set in AppSettings.mmkv, returning MMKV's result.
 */
package com.tools.app.base

private class StringSetSetter(private val settings: AppSettings) :
    (String, Set<String>?) -> Boolean {
    override fun invoke(k: String, v: Set<String>?) = settings.mmkv.encode(k, v)
}
