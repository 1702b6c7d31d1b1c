/*
 * Reads a bundled asset fully into a string. use closes the stream even when reading throws, and
 * readAssetText is a shorthand for the same call.
 */
package com.tools.app.utils

import android.content.Context

object AssetUtils {
    /** The whole asset as UTF-8 text. */
    fun readAsset(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}

fun readAssetText(context: Context, fileName: String) = AssetUtils.readAsset(context, fileName)
