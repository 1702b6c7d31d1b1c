/*
 * Requests the init config from the server and retries on failure with a delay that grows with an
 * attempt count kept in shared preferences. scheduleRetry sends count 0 or reset attempts at once
 * and later ones through a delayed handler. requestInitConfig's callback stores a valid response
 * as JSON under key_init_config, hands its content to the configured InitCallback, and calls
 * scheduleRetry again on error or invalid data. ReportCache.getInitConfig reads the stored config
 * back for DeviceParams.
 */
package app.report.core;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.milavia.report.sdk.ReportSdkCore;

import org.json.JSONException;
import org.json.JSONObject;

public class InitConfigLoader {

    public static final InitConfigLoader INSTANCE = new InitConfigLoader();

    public final void scheduleRetry(boolean reset) {
        if (ReportCache.prefs == null) {
            ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }

        int retryCount = ReportCache.prefs.getInt("key_init_config_load_retry_count", 0);

        if (retryCount < 100) {
            int finalRetryCount = retryCount;
            // The stored count picks the delay: 0–9 waits 15 s, 10–19 waits 30 s, 20–29 waits 2
            // min, 30–99 waits 5 min; e.g. count 12 waits 30 s.
            long delay = 15 * 1000L;
            if (retryCount < 10) {  // 已重试不足10次：15秒
                delay = 15 * 1000L;
            } else if (retryCount < 20) { // 已重试不足20次：30秒
                delay = 30 * 1000L;
            } else if (retryCount < 30) { // 已重试不足30次：2分钟
                delay = 120 * 1000L;
            } else { // 其余：5分钟
                delay = 300 * 1000L;
            }

            // Count 0 or reset skips the delay, so that attempt starts synchronously on the
            // calling thread.
            if (retryCount == 0 || reset) {
                if (ReportSdkCore.config.isDebugMode()) {
                    Log.e("FunReportSdk", "=========Init Config retry load：首次拉取，立即拉取");
                }
                requestInitConfig(finalRetryCount);
            } else {
                if (ReportSdkCore.config.isDebugMode()) {
                    // The log shows minutes by integer division, so 15 s and 30 s delays print as
                    // 0.
                    Log.e("FunReportSdk", "=========Init Config retry load：已重试 " + retryCount + " 次，" + (delay / 60 / 1000) + " 分后重试");
                }
                // The no-argument Handler binds to the calling thread's Looper and throws on a
                // thread that has none.
                new Handler().postDelayed(() -> {
                    retryRequest(finalRetryCount);
                }, delay);
            }

            // 更新重试次数
            retryCount++;
            if (ReportCache.prefs == null) {
                ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            ReportCache.prefs.edit().putInt("key_init_config_load_retry_count", retryCount).apply();
        } else {
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========Init Config retry load：重试次数已经用尽，后续不会再重试");
            }
        }
    }

    public final void requestInitConfig(int retryCount) {
        String requestUrl = "https://api.report.example/einit?retryCount=" + retryCount;
        String url = DeviceParams.buildRequestUrl(ReportSdkCore.config.getContext(), requestUrl);
        JSONObject jsonObject = new JSONObject();
        JsonRequest request = new JsonRequest(url, jsonObject, new JsonRequest.Callback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (ReportSdkCore.config.isDebugMode()) {
                    Log.e("FunReportSdk", "=========InitConfigLoader onError errorCode = " + errorCode + ", errorMessage = " + errorMessage);
                }
                // 联网失败，需要自动定时请求
                scheduleRetry(false);
            }

            @Override
            public void onResponse(JSONObject response) {
                if (ReportSdkCore.config.isDebugMode()) {
                    Log.e("FunReportSdk", "=========InitConfigLoader onResponse response = " + response);
                }
                // optInt gives 0 when ret is missing, which fails the 200 check and leads to a
                // retry.
                int ret = response.optInt("ret");
                if (ReportSdkCore.config.isDebugMode()) {
                    Log.e("FunReportSdk", "=========InitConfigLoader ret = " + ret);
                }
                if (ret == 200) {
                    JSONObject data = response.optJSONObject("data");
                    if (ReportSdkCore.config.isDebugMode()) {
                        Log.e("FunReportSdk", "=========InitConfigLoader data = " + data);
                    }

                    if (data != null) {
                        InitConfig initConfig = InitConfig.fromJson(data);
                        // 落盘
                        if (ReportCache.prefs == null) {
                            ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
                        }

                        // Re-serializes the parsed fields instead of storing data as received, so
                        // only the six known keys are cached.
                        JSONObject cacheObject = null;
                        try {
                            cacheObject = new JSONObject();
                            cacheObject.put("ma", initConfig.mediaAccount);
                            cacheObject.put("channel", initConfig.channel);
                            cacheObject.put("cpid", initConfig.cpId);
                            cacheObject.put("aid", initConfig.appId);
                            cacheObject.put("cid", initConfig.channelId);
                            cacheObject.put("content", initConfig.content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            cacheObject = null;
                        }

                        if (cacheObject != null) {
                            // apply writes to disk in the background, but the shared preferences
                            // object returns the new value to ReportCache at once.
                            ReportCache.prefs.edit().putString("key_init_config", cacheObject.toString()).apply();
                        }

                        // 通知
                        InitCallback callback = ReportSdkCore.config.getCallback();
                        if (callback != null) {
                            callback.onExtra(initConfig.content);
                        }
                        // Skips the retry below; falling through means ret was not 200 or data was
                        // missing.
                        return;
                    }
                }
                // 返回数据无效，需要自动定时请求
                scheduleRetry(false);
            }
        });
        request.start();
    }

    /**
     * Forwards the delayed attempt to requestInitConfig with the count captured when it was
     * scheduled.
     */
    private void retryRequest(int retryCount) {
        requestInitConfig(retryCount);
    }
}
