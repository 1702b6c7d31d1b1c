package com.milavia.report.sdk;

import android.provider.Settings;

import app.report.core.ReportConfig;

/** The report SDK's shared state, read by app.report.core. */
public final class ReportSdkCore {
    public static ReportConfig config;
    /** Uploads of the event queue are on (analytics.ReportManager.init). */
    public static boolean enabled;
    public static String accessToken;

    public static boolean isAdbEnabled() {
        // Uses config's context, so it throws NullPointerException before init. A missing setting
        // counts as 0, off.
        return Settings.Global.getInt(config.getContext().getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
