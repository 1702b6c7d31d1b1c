/*
 * Screen metrics helpers. Density and the size string are cached in static fields once a context
 * yields them. Height and width are read fresh from the given context's resources on every call.
 */
package app.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    private static int densityDpi = -1;

    private static String screenSize = "";

    /**
     * 获取屏幕密度DPI
     *
     * @param context Android Context
     * @return 屏幕密度DPI
     */
    public static int getDensityDpi(Context context) {
        // Returns -1 until called with a non-null context; density comes from the application
        // context, not the one passed.
        if (densityDpi == -1 && context != null) {
            DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
            densityDpi = dm.densityDpi;
        }
        return densityDpi;
    }

    /**
     * 获取手机屏幕高
     *
     * @param context 上下文
     * @return 手机屏幕高度 px
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            return dm.heightPixels;
        }
        return 0;
    }

    /**
     * 获取屏幕尺寸的字符串，格式：宽*高。如 1080*1920
     *
     * @param context 上下文
     */
    public static String getScreenSizeString(Context context) {
        if (StringUtils.isEmpty(screenSize) && context != null) {
            int width = getScreenWidth(context);
            int height = getScreenHeight(context);
            // The size is cached only when both sides are positive, so a zero result returns an
            // empty string and is retried on the next call.
            if (width > 0 && height > 0) {
                screenSize = width + "*" + height;
            }
        }
        return screenSize;
    }

    /**
     * 获取手机屏幕宽
     *
     * @param context 上下文
     * @return 手机屏幕宽度 px
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            return dm.widthPixels;
        }
        return 0;
    }

}
