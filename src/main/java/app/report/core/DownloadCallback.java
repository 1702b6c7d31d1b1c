/*
 * Carries the final APK file and the upgrade prompt data (force flag, version name, content)
 * through a download started from UpgradeCallback; a download error is only logged, and only in
 * debug mode.
 */
package app.report.core;

import android.util.Log;

import com.milavia.report.sdk.ReportSdkCore;

import java.io.File;

public class DownloadCallback implements AppDownloader.Callback {

    /**
     * Final .apk path, distinct from the .temp file the download writes to.
     */
    public final File file;
    public final int force;
    public final String versionName;
    public final String content;

    public DownloadCallback(ApkValidator validator, File file, int force, String versionName, String content) {
        this.file = file;
        this.force = force;
        this.versionName = versionName;
        this.content = content;
    }


    @Override
    public void onError(int code, String message) {
        if (ReportSdkCore.config.isDebugMode()) {
            Log.e("FunReportSdk", "=========AppUpgrader AppDownloadRequest onError = " + message);
        }
    }
}
