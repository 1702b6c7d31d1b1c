package com.milavia.report.sdk;

import android.content.Context;

import org.json.JSONObject;

import app.report.core.ApkValidator;
import app.report.core.DeviceParams;
import app.report.core.IbuConfigLoader;
import app.report.core.InitConfigLoader;
import app.report.core.JsonRequest;
import app.report.core.ReportCache;
import app.report.core.ReportConfig;
import app.report.core.ReportManager;
import app.report.core.UpgradeCallback;
import com.milavia.openid.sdk.FunOpenIDSdk;

/** The report SDK's facade. */
public final class FunReportSdk {
    /**
     * Created eagerly when the class loads. getInstance always returns this one object.
     */
    private static final FunReportSdk INSTANCE = new FunReportSdk();

    public static FunReportSdk getInstance() { return INSTANCE; }

    public String getSdkName() { return "FunReportSdk"; }

    /** Init: keeps the config, then loads the init and IBU configs and asks for an upgrade. */
    public void init(Context context, ReportConfig config) {
        // Set first: loadOaid and AppUpgradeActivity.start read ReportSdkCore.config, so both need
        // init to have run.
        ReportSdkCore.config = config;
        InitConfigLoader.INSTANCE.scheduleRetry(false);
        IbuConfigLoader.INSTANCE.load(false);
        String url = DeviceParams.buildRequestUrl(context, "https://api.report.example/upgrade");
        // The upgrade request is sent on every init, with an empty JSON body.
        new JsonRequest(url, new JSONObject(), new UpgradeCallback(ApkValidator.instance)).start();
    }

    /** True once the IBU config has been received. */
    public boolean hasIbuConfig() { return ReportCache.getIbuConfig() != null; }

    /** Tracks one event through the upload queue. */
    public void trackEvent(String event) { ReportManager.report(event, System.currentTimeMillis(), null); }

    /** Phone-state permission granted: DeviceParams reads the IMEI itself on each request. */
    public void onPhoneStateGranted() {}

    /** Reads the OAID for the report parameters. */
    public void loadOaid() { FunOpenIDSdk.getOAID(ReportSdkCore.config.getContext(), oaid -> DeviceParams.oaid = oaid); }
}
