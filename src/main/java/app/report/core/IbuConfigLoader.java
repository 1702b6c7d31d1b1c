/*
 * Fetches the IBU config when none is cached, retrying on a schedule whose count persists in
 * shared preferences. load returns early when the SDK is disabled or a load is in progress,
 * tracked by the loading flag, then scheduleRetry posts requestIbuConfig on the main looper after
 * a delay that grows with the stored count. The response goes to IbuConfigCallback, which receives
 * this loader.
 */
package app.report.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.milavia.report.sdk.ReportSdkCore;

import org.json.JSONObject;

public class IbuConfigLoader {
    /**
     * Set in load and cleared there when a cached config exists, or through setLoading; while
     * true, further load calls return at once.
     */
    public boolean loading = false;

    public static final IbuConfigLoader INSTANCE = new IbuConfigLoader();

    public void load(boolean reset) {
        boolean initSdk = ReportSdkCore.config.isEnabled();
        if (!initSdk) {
            return;
        }

        if (loading) {
            return;
        }
        loading = true;

        // A cached config ends the load without any request, so the flag is cleared right away.
        IbuConfig ibuConfig = ReportCache.getIbuConfig();
        if (ibuConfig == null) {
            // 本地为空，需要去拉一下
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========Ibu Config 数据为空，需尝试拉取");
            }
            scheduleRetry(reset);
        } else {
            // 已经存在，不做处理
            loading = false;
        }
    }

    public final void scheduleRetry(boolean reset) {
        if (ReportCache.prefs == null) {
            ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }

        int retryCount = ReportCache.prefs.getInt("key_ibu_config_load_retry_count", 0);

        // Caps attempts at 100 across app restarts, since the count lives in preferences.
        if (retryCount < 100) {
            int finalRetryCount = retryCount;
            long delay = 1000L;
            // Without reset the stored count picks the delay: 0–2 waits 1 s, 3–4 waits 3 s, 5–9
            // waits 10 s, 10–19 waits 15 s, 20–29 waits 1 min, 30–99 waits 2 min; e.g. count 7
            // waits 10 s. With reset it is always 1 s.
            if (retryCount >= 3 && !reset) {
                // 前3次或强制重试时1秒后拉取，之后逐步拉长间隔
                if (retryCount < 5) {  // 已重试不足5次：3秒
                    delay = 3 * 1000L;
                } else if (retryCount < 10) { // 已重试不足10次：10秒
                    delay = 10 * 1000L;
                } else if (retryCount < 20) { // 已重试不足20次：15秒
                    delay = 15 * 1000L;
                } else if (retryCount < 30) { // 已重试不足30次：1分钟
                    delay = 60 * 1000L;
                } else { // 其余：2分钟
                    delay = 120 * 1000L;
                }
            }

            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========Ibu Config retry load：已重试 " + retryCount + " 次，" + (delay / 1000) + " 秒后重试");
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Passes the count from before the increment, so the first request sends
                // retryCount=0.
                requestIbuConfig(finalRetryCount);
            }, delay);

            // 更新重试次数
            retryCount++;
            if (ReportCache.prefs == null) {
                ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            ReportCache.prefs.edit().putInt("key_ibu_config_load_retry_count", retryCount).apply();
        } else {
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "=========Ibu Config retry load：重试次数已经用尽，后续不会再重试");
            }
        }
    }

    private void requestIbuConfig(int retryCount) {
        // retryCount goes to the server as a query parameter, and buildRequestUrl then appends the
        // device params after "&".
        String requestUrl = "https://api.report.example/ibu?retryCount=" + retryCount;
        String url = DeviceParams.buildRequestUrl(ReportSdkCore.config.getContext(), requestUrl);
        JSONObject jsonObject = new JSONObject();
        JsonRequest request = new JsonRequest(url, jsonObject, new IbuConfigCallback(this));
        request.start();
    }

    /**
     * Static helper that sets the flag on the given loader and returns the value it set.
     */
    public static boolean setLoading(IbuConfigLoader loader, boolean loading) {
        loader.loading = loading;
        return loading;
    }
}
