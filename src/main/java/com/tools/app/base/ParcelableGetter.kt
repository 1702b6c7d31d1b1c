/*
 * Decodes a Parcelable from AppSettings.mmkv, requesting the base Parcelable class.
 */
package com.tools.app.base

import android.os.Parcelable

class ParcelableGetter(private val settings: AppSettings) :
    (String) -> Parcelable? {
    override fun invoke(k: String) =
        settings.mmkv.decodeParcelable(k, Parcelable::class.java)
}
