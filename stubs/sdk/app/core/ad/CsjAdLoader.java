// Stand-in for the maker's ad SDK CSJ (TT) loader base: maps the TT callbacks onto the reporter. A loader of a
// kind this stand-in does not serve answers every load with an error.
package app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdBase;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.milavia.ad.sdk.FunAdType;

import java.util.Collections;
import java.util.Map;

import ad.queue.AdReporter;
import ads.FunAdSdk;
import api.AdLoadParams;
import config.SspConfig;
import m4.AdConfig;

public class CsjAdLoader extends AdReporter<Object> {
    public final TTAdNative adNative;
    public final SspConfig.Pid pid;

    public CsjAdLoader(FunAdType adType, SspConfig.Pid pid) {
        super(adType, pid);
        this.pid = pid;
        adNative = new TTAdNative(AdConfig.getContext());
        infoParser = new AdInfoParser(pid);
    }

    public CsjAdLoader(FunAdType.AdType adType, SspConfig.Pid pid) {
        this(FunAdType.c(pid, adType), pid);
    }

    @Override
    public void loadAd(Context context, AdLoadParams params, String reqId) {
        handleLoadError(-1, "not served: " + pid.type, reqId);
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup parent, String adPosId, Object ad) {
        return false;
    }

    @Override
    public void release(Object ad) {
    }

    public void handleAdClicked(Object ad, boolean clicked, String... tids) {
        if (!clicked) reportClick(ad, getQueue(ad), tids);
    }

    public void handleLoadError(int code, String message, String tid) {
        reportErrorWithMessage(code, message, tid);
    }

    public void handleAdClose(Object ad, String tid) {
        reportClose(ad, Collections.singletonMap("tid", tid));
    }

    /** A video watched to its end counts as a valid completion. */
    public void handleVideoComplete(Object ad, Map args) {
        reportCompleteWith(ad, args);
    }

    public void handleAdShow(Object ad, boolean showed, String... tids) {
        if (!showed) reportImpressionTid(ad, true, tids);
    }

    public void handleAdLoaded(Object ad, String... tids) {
        reportLoadedWithTid(ad, tids.length > 0 ? tids[0] : "");
    }

    public void handleAdSkipped(Object ad, Map args) {
        reportSkip(ad, args);
    }

    public void onShowStart(Object ad, String tid) {
        reportShownWith(null, tid);
        Object seconds = ((TTAdBase) ((AdWrapper<?>) ad).ad).getMediaExtraInfo().get("video_duration");
        FunAdSdk.durations.put(pid.codeId, seconds instanceof Integer ? (Integer) seconds : 0);
    }
}
