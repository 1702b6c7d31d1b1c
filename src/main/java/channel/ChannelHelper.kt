package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道号：取自 manifest 的 app.build.channel，读过一次后缓存
 */
object ChannelHelper {
    private const val PREFS = "app_channel"
    private const val KEY = "channel"

    /** The channel stored by an earlier getChannel, or null before the first one. */
    fun getCachedChannel(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)

    /**
     * The first value read is kept for as long as the prefs last, and later manifest reads are
     * skipped. A missing meta-data key stores "unknown" the same way.
     */
    fun getChannel(context: Context): String {
        getCachedChannel(context)?.let { return it }
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val channel = info.metaData?.getString("app.build.channel") ?: "unknown"
        // apply writes in the background. The value is returned without waiting for it.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, channel).apply()
        return channel
    }
}
