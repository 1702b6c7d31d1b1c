package com.tools.app.base

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A setting stored under [key], or under the property's own name when key is null. */
class MmkvProperty<T>(
    private val key: String?,
    private val getter: (String) -> T,
    private val setter: (String, T) -> Boolean
) : ReadWriteProperty<Any, T> {
    /**
     * With key null the property name is the key, e.g. "coins" for a property named coins.
     * Renaming the property then reads a different entry.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = getter(key ?: property.name)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // The setter's Boolean result is ignored.
        setter(key ?: property.name, value)
    }
}
