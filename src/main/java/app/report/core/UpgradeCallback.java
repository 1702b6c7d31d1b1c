/*
 * Handles the upgrade-check reply: when ret is 200 and data is present, it either opens the
 * upgrade screen for an APK already downloaded or starts a fresh download. Files are named from
 * the MD5 of the download URL plus version name and code, so a new URL or version gets a new file.
 * Errors only produce debug logs.
 */
package app.report.core;

import android.util.Log;

import com.milavia.openid.sdk.FunOpenIDSdk;
import com.milavia.report.sdk.AppUpgradeActivity;
import com.milavia.report.sdk.ReportSdkCore;

import java.io.File;

import org.json.JSONObject;

public class UpgradeCallback implements JsonRequest.Callback {

    public final ApkValidator validator;

    public UpgradeCallback(ApkValidator validator) {
        this.validator = validator;
    }

    @Override
    public void onError(int code, String message) {
        if (ReportSdkCore.config.isDebugMode()) {
            Log.e("FunReportSdk", "=========AppUpgrader onError errorCode = " + code + ", errorMessage = " + message);
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (ReportSdkCore.config.isDebugMode()) {
            Log.e("FunReportSdk", "=========AppUpgrader onResponse response = " + jsonObject);
        }
        int ret = jsonObject.optInt("ret");
        if (ReportSdkCore.config.isDebugMode()) {
            Log.e("FunReportSdk", "=========AppUpgrader ret = " + ret);
        }
        // Any other ret, or a missing data object, ends handling with no action.
        if (ret == 200) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========AppUpgrader data = " + data);
            }
            if (data != null) {
                int force = data.optInt("force", 0);
                String versionName = data.optString("appvn");
                int versionCode = data.optInt("appvc", 0);
                String url = data.optString("url");
                String content = data.optString("content");
                // Example: versionName "2.1" and versionCode 21 give "<md5 of url>_2.1_21.apk" in
                // the app's external files directory.
                String apkName = FunOpenIDSdk.getMD5(url) + "_" + versionName + "_" + versionCode + ".apk";
                File targetFile = new File(ReportSdkCore.config.getContext().getExternalFilesDir(null), apkName);
                // The file must also parse as an APK; a partial or damaged one falls through to a
                // new download.
                if (targetFile.exists() && ApkValidator.isValidApk(validator, targetFile.getPath())) {
                    AppUpgradeActivity.start(force, versionName, content, targetFile.getPath());
                } else {
                    String tmpAppName = FunOpenIDSdk.getMD5(url) + "_" + versionName + "_" + versionCode + ".temp";
                    File tmpAppFile = new File(ReportSdkCore.config.getContext().getExternalFilesDir(null), tmpAppName);
                    // A temp file left by an earlier attempt is deleted so the download starts
                    // from empty.
                    if (tmpAppFile.exists()) {
                        boolean success = tmpAppFile.delete();
                        if (ReportSdkCore.config.isDebugMode()) {
                            Log.e("FunReportSdk", "=========AppUpgrader deleteTempFileSuccess = " + success);
                        }
                    }
                    String apkName2 = FunOpenIDSdk.getMD5(url) + "_" + versionName + "_" + versionCode + ".apk";
                    File apkFile = new File(ReportSdkCore.config.getContext().getExternalFilesDir(null), apkName2);
                    // Data is written to the .temp file, while DownloadCallback gets the final
                    // .apk path plus the force flag and texts needed for the prompt.
                    new AppDownloader(url, tmpAppFile, new DownloadCallback(validator, apkFile, force, versionName, content)).start();
                }
            }
        }
    }
}
