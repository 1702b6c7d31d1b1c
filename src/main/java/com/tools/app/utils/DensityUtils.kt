/*
 * Converts pixels to dp with the system density, rounding to nearest: 3 px at density 2 gives 1.5
 * + 0.5, so 2.
 */
package com.tools.app.utils

import android.content.res.Resources

object DensityUtils {
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
