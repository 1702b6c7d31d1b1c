/*
 * Keeps user flags and a push token in the private "pay_sdk" SharedPreferences through property
 * delegates. Each read looks the value up by key, and each write stores it and calls apply(). The
 * key comes from the delegate or, when none is given, from the property name.
 */
package com.tools.pay

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object UserState {

    private val preferences by lazy {
        PaySdk.context.getSharedPreferences(
            "pay_sdk",
            Context.MODE_PRIVATE
        )
    }
    /**
     * Building the editor forces the lazy preferences as soon as UserState is first accessed, so
     * PaySdk.context must already be set.
     */
    val editor = preferences.edit()

    private fun <V> preference(
        key: String? = null,
        decode: (String) -> V,
        encode: (String, V) -> Unit
    ) = PrefDelegate(key, decode, encode)

    private class PrefDelegate<V>(
        private val key: String?,
        private val decode: (String) -> V,
        private val encode: (String, V) -> Unit
    ) : ReadWriteProperty<Any, V> {

        override fun getValue(thisRef: Any, property: KProperty<*>): V = decode(key ?: property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
            encode(key ?: property.name, value)
        }
    }

    /**
     * A null default reads as false, so hasRegister, isExchangeVip and isVip are false until
     * written.
     */
    private fun createBooleanPref(key: String, default: Boolean?) =
        preference(
            key,
            { preferences.getBoolean(it, default ?: false) },
            { k, v -> preferences.edit().putBoolean(k, v).apply() }
        )

    var isFirstOpen by createBooleanPref("k_isfstop", true)
    var hasRegister by createBooleanPref("k_hasregis", null)
    private var isExchangeVip by createBooleanPref("k_isexchvp", null)
    var isVip by createBooleanPref("k_isvpi", null)

    /**
     * Reads "" when the key has never been stored.
     */
    var pushDeviceToken by preference(
        "k_pualdtk",
        { preferences.getString(it, "") },
        { k, v -> preferences.edit().putString(k, v).apply() }
    )

    var notificationSwitch by createBooleanPref("k_notienble", true)

}
