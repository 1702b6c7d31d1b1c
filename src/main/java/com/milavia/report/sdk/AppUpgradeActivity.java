/*
 * Shows an upgrade prompt that can be started from outside any activity. start uses the report
 * config's context with FLAG_ACTIVITY_NEW_TASK and passes the force flag, version name, notes and
 * APK path as extras. onCreate fills the texts from those extras and hides the close button when
 * force is 1. The install button hands the APK to the package installer through a FileProvider
 * content URI.
 */
package com.milavia.report.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.straw.berry.video.R;

import java.io.File;

/** The upgrade screen: the new version's notes and a button that installs the downloaded APK. */
public class AppUpgradeActivity extends Activity {

    public static void start(int force, String versionName, String content, String apkPath) {
        Context context = ReportSdkCore.config.getContext();
        context.startActivity(new Intent(context, AppUpgradeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("force", force).putExtra("versionName", versionName)
                .putExtra("content", content).putExtra("apkPath", apkPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity_upgrade);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.report_upgrade_version)).setText(getString(R.string.report_upgrade_version, intent.getStringExtra("versionName")));
        ((TextView) findViewById(R.id.report_upgrade_content)).setText(intent.getStringExtra("content"));
        View close = findViewById(R.id.report_upgrade_close);
        // Only force == 1 hides close. A missing extra defaults to 0, which keeps the button
        // visible.
        close.setVisibility(intent.getIntExtra("force", 0) == 1 ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> finish());
        // The authority is the package name plus ".upgrade" and must match a declared FileProvider
        // covering the APK's path, or getUriForFile throws. FLAG_GRANT_READ_URI_PERMISSION lets
        // the installer read the file.
        findViewById(R.id.report_upgrade_install).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".upgrade", new File(intent.getStringExtra("apkPath"))),
                        "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)));
    }
}
