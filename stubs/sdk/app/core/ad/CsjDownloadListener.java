// Stand-in for the maker's ad SDK CSJ download listener (downloads are only logged).
package app.core.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import util.LogUtils;

public class CsjDownloadListener implements TTAppDownloadListener {
    public CsjDownloadListener(Object owner) {
    }

    @Override public void onIdle() { }
    @Override public void onDownloadActive(long total, long curr, String fileName, String appName) { }
    @Override public void onDownloadPaused(long total, long curr, String fileName, String appName) { }
    @Override public void onDownloadFailed(long total, long curr, String fileName, String appName) { LogUtils.warn("download failed: %s", fileName); }
    @Override public void onDownloadFinished(long total, String fileName, String appName) { }
    @Override public void onInstalled(String fileName, String appName) { }
}
