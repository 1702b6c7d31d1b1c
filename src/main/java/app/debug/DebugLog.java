/*
 * Writes debug lines to logcat under one fixed tag, at debug level, or at error level for
 * exceptions.
 */
package app.debug;

import android.util.Log;

/** Debug log of the touch code, to logcat. */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void trace() {
        // Index 1 of a fresh throwable's stack trace is the frame that called trace, because index
        // 0 is trace itself.
        Log.d(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void logException(Exception e) {
        Log.e(TAG, "", e);
    }
}
