/*
 * Receives the answer to an IbuConfigLoader's request. A response with ret 200 and a data object
 * is written to ReportCache's preferences, the loader is marked as not loading, and the SDK
 * config's InitCallback, if one is set, gets onReady. An error, or any other response, asks the
 * loader to schedule a retry.
 */
package app.report.core;

import com.milavia.report.sdk.ReportSdkCore;

import org.json.JSONObject;

/** The IBU config request's answer: cached and told to the app's callback, else tried again. */
public class IbuConfigCallback implements JsonRequest.Callback {
    public final IbuConfigLoader loader;

    public IbuConfigCallback(IbuConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        loader.scheduleRetry(false);
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // Both conditions must hold: a ret of 200 with no data object still counts as a failure
        // and is retried.
        if (response.optInt("ret") != 200 || data == null) {
            loader.scheduleRetry(false);
            return;
        }
        // apply stores the data object's JSON text under key_ibu_config without blocking this
        // thread.
        ReportCache.prefs.edit().putString("key_ibu_config", data.toString()).apply();
        IbuConfigLoader.setLoading(loader, false);
        InitCallback callback = ReportSdkCore.config.getCallback();
        if (callback != null) {
            callback.onReady();
        }
    }
}
