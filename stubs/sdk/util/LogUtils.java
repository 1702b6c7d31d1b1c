// Stand-in for the maker's ad SDK logger used by the CSJ adapters.
package util;

import android.util.Log;

public class LogUtils {
    public static void trace() {
        Log.v("AdSdk", Thread.currentThread().getStackTrace()[3].getMethodName());
    }

    public static void debug(String format, Object... args) {
        Log.d("AdSdk", String.format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w("AdSdk", String.format(format, args));
    }

    public static void error(Throwable t) {
        Log.e("AdSdk", "error", t);
    }
}
