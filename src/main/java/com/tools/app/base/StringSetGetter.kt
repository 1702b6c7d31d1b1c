/*
 * Reads a string set from AppSettings.mmkv, defaulting to the given set or an empty LinkedHashSet.
 */
package com.tools.app.base

private class StringSetGetter(private val settings: AppSettings, private val defaultValue: Set<String>?) :
    (String) -> Set<String>? {
    override fun invoke(k: String) = settings.mmkv.decodeStringSet(k, defaultValue ?: LinkedHashSet())
}
