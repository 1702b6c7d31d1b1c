/*
 * Stores a nullable Parcelable in AppSettings.mmkv by key, returning MMKV's result.
 */
package com.tools.app.base

import android.os.Parcelable

class ParcelableSetter(private val settings: AppSettings) :
    (String, Parcelable?) -> Boolean {
    override fun invoke(k: String, v: Parcelable?) = settings.mmkv.encode(k, v)
}
