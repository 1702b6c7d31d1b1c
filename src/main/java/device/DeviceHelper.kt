/*
 * Gathers the app's package name and the device's brand, model and Android release into a map of
 * four string entries.
 */
package device

import android.content.Context
import android.os.Build

object DeviceHelper {
    fun deviceInfo(context: Context) = mapOf(
        "package" to context.packageName,
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "os" to Build.VERSION.RELEASE,
    )
}
