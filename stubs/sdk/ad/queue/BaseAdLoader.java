// Stand-in for the maker's ad SDK base loader: one pid's queue of loaded ads. It sends each event of an ad to
// AdModules.eventHandler (with the app's event listener from FunAdSdk.init) and to the listener of the show; a
// full-screen ad's window is wrapped to track touches, and its click goes to the report SDK as an ad_clk_event.
package ad.queue;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.milavia.ad.sdk.FunAdType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import adinfo.BaseAdInfoParser;
import ads.AdListener;
import ads.FunAdSdk;
import ads.bridge.AdInstanceCallback;
import ads.bridge.AdModules;
import app.core.ad.RequestIdCache;
import app.report.core.ReportManager;
import app.touch.TouchTracker;
import config.SspConfig;
import core.AdLoadCallback;
import core.AdLoader;
import m4.AdRequestOptions;
import slot.AdSlot;
import v4.AdInstance;

public abstract class BaseAdLoader<A> implements AdLoader {
    public final FunAdType adType;
    public final SspConfig.Pid placement;
    /** Creative metadata of each loaded ad (null without a parser). */
    public final Map<A, adinfo.AdInfo> creatives = new HashMap<>();
    public BaseAdInfoParser infoParser;
    public String sid;
    public AdListener listener;
    private AdLoadCallback loadCallback;
    private AdInstanceCallback route;
    private AdQueue<A> queue;

    public BaseAdLoader(FunAdType adType, SspConfig.Pid placement, boolean checkTimeout, boolean manualReportCompleted, boolean needCompleteWhenShowed) {
        this.adType = adType;
        this.placement = placement;
    }

    @Override
    public void load(Context context, String sid, AdLoadCallback callback) {
        this.sid = sid;
        loadCallback = callback;
        route = AdModules.sourceRouter.route(sid, adType);
        if (route != null && !route.isEnabled()) {
            reportFailed(-1, "disabled");
            return;
        }
        if (queue != null) queue.flush(true);
        queue = new AdQueue<>(new AdInfo(placement.codeId, 0), this::release);
        String reqId = UUID.randomUUID().toString();
        RequestIdCache.requestIdSet.add(reqId);
        loadAd(context, null, reqId);
    }

    /** The next loaded ad, or null. */
    public A poll() {
        return queue == null ? null : queue.poll();
    }

    public boolean hasPending() {
        return queue != null && queue.hasPending();
    }

    public boolean show(Activity activity, ViewGroup parent, A ad, AdListener listener) {
        this.listener = listener;
        if (ownsWindow()) TouchTracker.getInstance().scheduleWrap(adType);
        return showAd(activity, parent, sid, ad);
    }

    /** Full-screen, reward and interstitial ads own a window: its touches are tracked and their clicks reported. */
    private boolean ownsWindow() {
        FunAdType.AdType kind = adType.a();
        return kind == FunAdType.AdType.FULL_SCREEN || kind == FunAdType.AdType.REWARD || kind == FunAdType.AdType.INTERSTITIAL;
    }

    private Map<String, String> extras(Map<String, String> extra) {
        Map<String, String> m = extra == null ? new HashMap<>() : new HashMap<>(extra);
        m.put("type", placement.type);
        m.put("rvn", String.valueOf(placement.basePrice));
        return m;
    }

    private static String iid(Map<String, String> extra) {
        return extra == null || extra.get("tid") == null ? "" : extra.get("tid");
    }

    private AdInstance instance(A ad) {
        adinfo.AdInfo info = creatives.get(ad);
        return new AdInstance(info == null ? null : info.packageName);
    }

    public void reportLoaded(A ad, Map<String, String> extra) {
        adinfo.AdInfo info = infoParser == null ? null : infoParser.parseAdInfo(ad);
        creatives.put(ad, info);
        if (route != null && !route.canShow(instance(ad))) {
            route.release(instance(ad));
            onLoadFailed(ad, -2, "filtered", extra);
            return;
        }
        if (route != null) route.prepare(instance(ad));
        queue.offer(ad, false);
        AdRequestOptions events = FunAdSdk.eventListener;
        if (events != null) AdModules.eventHandler.onLoad(events, sid, placement.codeId, iid(extra), extras(extra));
        AdLoadCallback cb = loadCallback;
        loadCallback = null;
        if (cb != null) cb.onAdLoaded(ad, this);
    }

    /** A failed load goes to the load's callback; a failure after it to the show's listener. */
    public void reportFailed(int code, String message) {
        onLoadFailed(null, code, message, null);
    }

    public void onLoadFailed(A ad, int code, String message, Map<String, String> extra) {
        AdRequestOptions events = FunAdSdk.eventListener;
        if (events != null) AdModules.eventHandler.onFail(events, sid, placement.codeId, iid(extra), null, extras(extra));
        AdLoadCallback cb = loadCallback;
        loadCallback = null;
        if (cb != null) cb.onError(code, message);
        else if (listener != null) listener.onError(sid);
    }

    public void reportShown(AdSlot slot) {
    }

    public void reportClick(A ad, AdQueue<A> queue, String... tids) {
        AdRequestOptions events = FunAdSdk.eventListener;
        if (events != null) AdModules.eventHandler.onClick(events, sid, placement.codeId, "", extras(null));
        Object[] click = ownsWindow() ? TouchTracker.getInstance().buildClickEvent(placement.type, sid) : null;
        if (click != null) {
            JSONObject json = (JSONObject) click[1];
            Map<String, Object> data = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, json.opt(key));
            }
            ReportManager.report((String) click[0], System.currentTimeMillis(), data);
        }
    }

    public void onImpression(A ad, Map<String, String> extra) {
        AdRequestOptions events = FunAdSdk.eventListener;
        if (events != null) AdModules.eventHandler.onShow(events, sid, placement.codeId, iid(extra), instance(ad), extras(extra));
        if (listener != null) listener.onShow(sid, placement.codeId, iid(extra));
    }

    public void reportComplete(A ad, boolean valid, int seconds, Map<String, String> extra) {
        AdRequestOptions events = FunAdSdk.eventListener;
        if (events != null) AdModules.eventHandler.onReward(events, sid, valid, placement.codeId, seconds, iid(extra), extras(extra));
        if (valid && listener != null) listener.onReward(sid, placement.codeId, iid(extra));
    }

    public void reportClose(A ad, Map<String, String> extra) {
        AdRequestOptions events = FunAdSdk.eventListener;
        if (events != null) AdModules.eventHandler.onClose(events, sid, placement.codeId, iid(extra), extras(extra));
        if (listener != null) listener.onClose(sid);
        listener = null;
        queue.flush(false);
    }

    public void reportSkip(A ad, Map<String, String> extra) {
    }

    public void onBid(A ad, Map<String, String> extra) {
    }

    public AdQueue<A> getQueue(A ad) {
        return queue;
    }

    public AdQueue<A> getCurrentQueue() {
        return queue;
    }

    public AdInfo getAdInfo(A ad, AdQueue<A> q) {
        if (q == null) return null;
        AdInfo info = q.findInfo(ad);
        return info != null ? info : q.getInfo();
    }

    public AdInfo getInfoOf(AdQueue<A> q) {
        return q == null ? null : q.getInfo();
    }

    public long queueTime(AdQueue<A> q) {
        return q == null ? 0 : System.currentTimeMillis() - q.getCreatedAt();
    }
}
