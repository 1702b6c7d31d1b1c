/*
 * Keeps report state in the report_ad_counter preferences file: one-time event flags and the
 * cached init and IBU configs as JSON strings. Each method opens the preferences lazily through
 * ReportSdkCore.config, so that config must be set before any call. The config getters return null
 * for a missing, empty or unparseable string.
 */
package app.report.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.milavia.report.sdk.ReportSdkCore;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    /**
     * Shared with the loaders, which open it lazily under the same file name.
     */
    public static SharedPreferences prefs;

    public static boolean hasEventHappened(String eventName) {
        if (prefs == null) {
            prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        // One key per event, e.g. event "launch" uses key_event_happened_launch; an event never
        // marked reads as false.
        return prefs.getBoolean("key_event_happened_" + eventName, false);
    }

    public static void markEventHappened(String eventName) {
        if (prefs == null) {
            prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        prefs.edit().putBoolean("key_event_happened_" + eventName, true).apply();
    }

    public static InitConfig getInitConfig() {
        if (prefs == null) {
            prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        // A null default lets TextUtils.isEmpty treat a missing key and an empty string the same
        // way.
        String initConfigStr = prefs.getString("key_init_config", null);
        if (TextUtils.isEmpty(initConfigStr)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(initConfigStr);
            return InitConfig.fromJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static IbuConfig getIbuConfig() {
        if (prefs == null) {
            prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        String ibuConfigStr = prefs.getString("key_ibu_config", null);
        if (TextUtils.isEmpty(ibuConfigStr)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(ibuConfigStr);
            return IbuConfig.fromJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
