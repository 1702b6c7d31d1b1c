package analytics;

import android.content.Context;

import com.milavia.report.sdk.ReportSdkCore;

/** The Kotlin app's start of the report event queue (app.report.core.ReportManager): turns its uploads on. */
public final class ReportManager {
    /**
     * One shared instance, created when the class loads.
     */
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager get() {
        return INSTANCE;
    }

    /** The android id and channel are read again by DeviceParams for each upload. */
    public void init(Context context, String androidId, String channel) {
        // The flag is set before the flush is scheduled, so uploads are already on when it is
        // scheduled.
        ReportSdkCore.enabled = true;
        app.report.core.ReportManager.scheduleFlush();
    }
}
