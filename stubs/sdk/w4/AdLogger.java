// Stand-in for the maker's ad SDK logger.
package w4;

import android.util.Log;

public class AdLogger {
    public static void log(String format, Object[] args) {
        Log.d("AdSdk", String.format(format, args));
    }

    public static void log(String message) {
        Log.d("AdSdk", message);
    }

    public static void error(Throwable t) {
        Log.e("AdSdk", "error", t);
    }
}
