/*
 * Checks whether a file on disk is a readable APK, using the PackageManager from the SDK config
 * context; instance is a shared object passed to isValidApk.
 */
package app.report.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.milavia.report.sdk.ReportSdkCore;

public class ApkValidator {

    public static final ApkValidator instance = new ApkValidator();

    // true: 这是一个合法的Apk; false: apk包损坏
    public static boolean isValidApk(ApkValidator validator, String apkFilePath) {
        try {
            PackageManager packageManager = ReportSdkCore.config.getContext().getPackageManager();
            // getPackageArchiveInfo yields null for a file it cannot parse, and any thrown
            // exception also ends in false.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            return packageInfo != null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
