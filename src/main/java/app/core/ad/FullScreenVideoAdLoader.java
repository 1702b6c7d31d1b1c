/*
 * Loads and shows full-screen video ads through TTAdNative, turning each callback into a call on
 * the loader's handle methods. loadAd tags each loaded ad's FullScreenVideoAdWrapper with the
 * request id it was loaded for. showAd later reads that tid back when it reports the show start
 * and installs a FullScreenVideoAdListener. The static helpers only forward to the handle methods,
 * so listeners can reach them with the loader passed in.
 */
package app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.milavia.ad.sdk.FunAdType;

import java.util.Map;

import api.AdLoadParams;
import config.SspConfig;
import util.LogUtils;

public class FullScreenVideoAdLoader extends CsjAdLoader {

    public FullScreenVideoAdLoader(FunAdType fullScreen, SspConfig.Pid conf) {
        super(fullScreen, conf);
    }

    public static void onAdVideoBarClick(FullScreenVideoAdLoader loader, Object ad, boolean clicked, String... tids) {
        loader.handleAdClicked(ad, clicked, tids);
    }

    public static void onLoadError(FullScreenVideoAdLoader loader, int code, String message, String tid) {
        loader.handleLoadError(code, message, tid);
    }

    public static void onAdClose(FullScreenVideoAdLoader loader, Object ad, String tid) {
        loader.handleAdClose(ad, tid);
    }

    public static void onVideoComplete(FullScreenVideoAdLoader loader, Object ad, Map args) {
        loader.handleVideoComplete(ad, args);
    }

    public static void onAdShow(FullScreenVideoAdLoader loader, Object ad, boolean showed, String... tids) {
        loader.handleAdShow(ad, showed, tids);
    }

    public static void onAdLoaded(FullScreenVideoAdLoader loader, Object ad, String... tids) {
        loader.handleAdLoaded(ad, tids);
    }

    public static void onSkippedVideo(FullScreenVideoAdLoader loader, Object ad, Map args) {
        loader.handleAdSkipped(ad, args);
    }

    @Override
    public void loadAd(Context context, AdLoadParams params, String reqId) {
        // Every request uses the same slot, built from pid alone; params is not read.
        AdSlot adSlot = buildAdSlot(params);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.warn("onError code: " + code + ", message: " + message);
                // Load errors are reported under reqId, the id this loadAd call was given.
                FullScreenVideoAdLoader.onLoadError(FullScreenVideoAdLoader.this, code, message, reqId);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.trace();
                AdWrapper wrapper = new FullScreenVideoAdWrapper(ad);
                // The tid is set before onAdLoaded so that showAd and the listener later report
                // under the same request id.
                wrapper.tid = reqId;
                FullScreenVideoAdLoader.onAdLoaded(FullScreenVideoAdLoader.this, wrapper, wrapper.tid);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.trace();
            }
        });
    }

    public AdSlot buildAdSlot(AdLoadParams params) {
        // 横屏为2，竖屏为1
        return new AdSlot.Builder().setCodeId(pid.codeId).setSupportDeepLink(true).setOrientation(pid.isHorizontal ? 2 : 1).build();
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup parent, String adPosId, Object ad) {
        FullScreenVideoAdWrapper wrapper = (FullScreenVideoAdWrapper) ad;
        // The show start is reported first, and the listener is set before showFullScreenVideoAd
        // so callbacks from this show reach it.
        onShowStart(wrapper, wrapper.tid);

        wrapper.ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoAdListener(this, wrapper));

        wrapper.ad.setDownloadListener(new CsjDownloadListener(null));
        wrapper.ad.showFullScreenVideoAd(activity);
        // true comes back without checking whether the ad was actually shown.
        return true;
    }

    @Override
    public void release(Object o) {
    }
}
