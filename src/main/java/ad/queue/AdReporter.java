/*
 * Adds event tracking on top of the base loader. Each lifecycle report usually runs the base
 * handling first. It then looks up the ad's queue and AdInfo and sends the event to the AdTracker,
 * together with the queue time and a tid. The overloads differ in how the tid arrives: in an extra
 * map under "tid", as varargs or as a plain string. They also differ in which base call they make,
 * or whether they make one at all.
 */
package ad.queue;

import android.text.TextUtils;

import com.milavia.ad.sdk.FunAdType;

import java.util.HashMap;
import java.util.Map;

import ads.bridge.AdModules;
import bidding.BidInfo;
import config.SspConfig;
import slot.AdSlot;
import tracker.AdTracker;

public abstract class AdReporter<A> extends BaseAdLoader<A> {

    /**
     * Built once in the constructor through createTracker, so an override of createTracker decides
     * the tracker every report uses.
     */
    public final AdTracker<A> tracker;

    /**
     * The constructor chain defaults checkTimeout to true, and manualReportCompleted and
     * needCompleteWhenShowed to false.
     */
    public AdReporter(FunAdType fType, SspConfig.Pid placement) {
        this(fType, placement, true);
    }

    public AdReporter(FunAdType fType, SspConfig.Pid placement, boolean checkTimeout) {
        this(fType, placement, checkTimeout, false);
    }

    public AdReporter(FunAdType fType, SspConfig.Pid placement, boolean checkTimeout, boolean manualReportCompleted) {
        this(fType, placement, checkTimeout, manualReportCompleted, false);
    }

    public AdReporter(FunAdType fType, SspConfig.Pid placement, boolean checkTimeout, boolean manualReportCompleted, boolean needCompleteWhenShowed) {
        super(fType, placement, checkTimeout, manualReportCompleted, needCompleteWhenShowed);
        tracker = createTracker();
    }

    /**
     * The base loader records the load first; the event is then tracked with this ad's own queue
     * and AdInfo and the tid from extra.
     */
    @Override
    public void reportLoaded(A obj, Map<String, String> extra) {
        super.reportLoaded(obj, extra);
        AdQueue<A> queue = getQueue(obj);
        AdInfo info = getAdInfo(obj, queue);
        String tid = trackId(extra);
        tracker.trackLoaded(obj, queueTime(queue), info, tid);
    }

    /**
     * Returns extra's "tid" value, or "" when extra is null or lacks the key, so the tracker never
     * receives a null tid; e.g. {"tid":"x"} gives "x".
     */
    public final String trackId(Map<String, String> extra) {
        if (extra == null) {
            return "";
        }
        String tid = extra.get("tid");
        return tid != null ? tid : "";
    }

    public AdTracker<A> createTracker() {
        return new AdTracker<>(placement.codeId,
                placement.type,
                placement.ssp.type);
    }

    /**
     * Routes through reportErrorCode with no ad object; that path calls super.reportFailed
     * directly, so it never re-enters this override.
     */
    @Override
    public void reportFailed(int code, String message) {
        reportErrorCode(null, code, message);
    }

    /**
     * Only the slot is passed, so the queue time and AdInfo come from the current queue.
     */
    @Override
    public void reportShown(AdSlot owner) {
        super.reportShown(owner);
        AdQueue<A> cQueue = getCurrentQueue();
        AdInfo info = getInfoOf(cQueue);
        tracker.trackShown(queueTime(cQueue), info);
    }

    /**
     * Only the first tid is used; with none, or an empty first one, the click is tracked without a
     * tid.
     */
    @Override
    public void reportClick(A cModel, AdQueue<A> cQueue, String... tids) {
        super.reportClick(cModel, cQueue);
        AdInfo info = getInfoOf(cQueue);
        if (tids.length > 0 && !TextUtils.isEmpty(tids[0])) {
            tracker.trackClickWithTid(cModel, queueTime(cQueue), info, tids[0]);
        } else {
            tracker.trackClick(cModel, queueTime(cQueue), info);
        }
    }

    @Override
    public void reportComplete(A cModel, boolean adValid, int adValidSecond, Map<String, String> extra) {
        super.reportComplete(cModel, adValid, adValidSecond, extra);
        AdQueue<A> cQueue = getQueue(cModel);
        AdInfo info = getAdInfo(cModel, cQueue);
        BidInfo bidInfo = null;
        // Bid info is built only when the event handler is enabled; otherwise the tracker gets
        // null for it.
        if (AdModules.eventHandler.isEnabled()) {
            bidInfo = TrackerHelper.createBidInfo(cModel, false);
        }
        String tid = trackId(extra);
        tracker.trackComplete(cModel, adValid, queueTime(cQueue), info, adValidSecond, bidInfo, tid);
    }

    @Override
    public void reportClose(A model, Map<String, String> extra) {
        super.reportClose(model, extra);
        AdQueue<A> cQueue = getQueue(model);
        AdInfo info = getAdInfo(model, cQueue);
        String tid = trackId(extra);
        tracker.trackClose(model, queueTime(cQueue), info, tid);
    }

    @Override
    public void reportSkip(A model, Map<String, String> extra) {
        super.reportSkip(model, extra);
        AdQueue<A> cQueue = getQueue(model);
        AdInfo info = getAdInfo(model, cQueue);
        String tid = trackId(extra);
        tracker.trackSkip(model, queueTime(cQueue), info, tid);
    }

    /**
     * Produces the error value sent to the tracker; by default the code itself, boxed, and
     * subclasses may override it.
     */
    public Object mapErrorCode(int code, String message) {
        return code;
    }

    /**
     * Same flow as the other reports, but the base call is onBid and the win decision goes to the
     * tracker.
     */
    public void reportBid(A cModel, boolean decision, Map<String, String> extra) {
        super.onBid(cModel, extra);
        AdQueue<A> cQueue = getQueue(cModel);
        AdInfo info = getAdInfo(cModel, cQueue);
        BidInfo bidInfo = null;
        if (AdModules.eventHandler.isEnabled()) {
            bidInfo = TrackerHelper.createBidInfo(cModel, false);
        }
        String tid = trackId(extra);
        tracker.trackBid(cModel, decision, queueTime(cQueue), info, bidInfo, tid);
    }

    /**
     * Wraps the first tid into an extra map; with a null or empty array extra stays null and the
     * tracked tid becomes "".
     */
    public void reportBidTid(A item, boolean win, String... tid) {
        Map<String, String> extra = null;
        if (tid != null && tid.length != 0) {
            extra = new HashMap<>();
            extra.put("tid", tid[0]);
        }
        reportBid(item, win, extra);
    }

    /**
     * An empty map means the tracked tid is "".
     */
    public void reportLoadedNoExtra(A obj) {
        reportLoaded(obj, new HashMap<>());
    }

    /**
     * Calls the base reportLoaded directly rather than this class's override, so the load is
     * tracked once, with the given tid.
     */
    public void reportLoadedWithTid(A item, String tid) {
        super.reportLoaded(item, null);
        AdQueue<A> q = getQueue(item);
        AdInfo info = getAdInfo(item, q);
        tracker.trackLoaded(item, queueTime(q), info, tid);
    }

    public void reportFailedWith(A item, int code, String message) {
        super.onLoadFailed(item, code, message, null);
        AdQueue<A> q = getQueue(item);
        AdInfo info = getAdInfo(item, q);
        tracker.trackLoadFailed(item, code, queueTime(q), info);
    }

    /**
     * The tid goes both into the extra map for the base loader and straight to the tracker.
     */
    public void reportFailedTid(A item, int code, String message, String tid) {
        Map<String, String> extra = new HashMap<>();
        extra.put("tid", tid);
        super.onLoadFailed(item, code, message, extra);
        AdQueue<A> q = getQueue(item);
        AdInfo info = getAdInfo(item, q);
        tracker.trackLoadFailedWithTid(item, code, queueTime(q), info, tid);
    }

    /**
     * The base loader receives code 0; the tracker gets the first tid only when it is non-empty,
     * else "".
     */
    public void reportFailedWithId(A item, String message, String... tids) {
        Map<String, String> extra = new HashMap<>();
        if (tids != null && tids.length > 0) {
            extra.put("tid", tids[0]);
        }
        super.onLoadFailed(item, 0, message, extra);
        AdQueue<A> q = getQueue(item);
        AdInfo info = getAdInfo(item, q);
        tracker.trackLoadFailedWithMessage(item, message, queueTime(q), info, tids.length > 0 && !TextUtils.isEmpty(tids[0]) ? tids[0] : "");
    }

    public void reportImpression(A cModel, boolean success, Map<String, String> extra) {
        super.onImpression(cModel, extra);
        AdQueue<A> cQueue = getQueue(cModel);
        AdInfo info = getAdInfo(cModel, cQueue);
        // Queue time is read once, so the tracked impression and the recorded duration carry the
        // same value.
        long duration = queueTime(cQueue);
        BidInfo bidInfo = null;
        if (AdModules.eventHandler.isEnabled()) {
            bidInfo = TrackerHelper.createBidInfo(cModel, false);
        }
        String tid = trackId(extra);
        tracker.trackImpression(cModel, success, duration, info, bidInfo, tid);
        TrackerHelper.recordDuration(cModel, info.placementId, duration);
    }

    /**
     * Same tid wrapping as reportBidTid, then forwards to reportImpression.
     */
    public void reportImpressionTid(A item, boolean success, String... tid) {
        Map<String, String> extra = null;
        if (tid != null && tid.length != 0) {
            extra = new HashMap<>();
            extra.put("tid", tid[0]);
        }
        reportImpression(item, success, extra);
    }

    public void reportErrorWithMessage(int code, String message, String tid) {
        super.reportFailed(code, message);
        AdQueue<A> cQueue = getCurrentQueue();
        AdInfo info = getInfoOf(cQueue);
        // When code equals the marker passed by reportErrorMessage, the message itself is tracked
        // as the error value; any other code goes through mapErrorCode.
        tracker.trackErrorWithTid(null, code == -975312468 ?
                message : mapErrorCode(code, message)
                , queueTime(cQueue), info, tid);
    }

    /**
     * Always takes the isLand=false branch of reportErrorInternal.
     */
    public void reportErrorCode(A model, int code, String message) {
        reportErrorInternal(model, code, message, false);
    }

    public void reportErrorInternal(A model, int mappedCode, String rawMessage, boolean isLand) {
        super.reportFailed(mappedCode, rawMessage);
        AdQueue<A> cQueue = getCurrentQueue();
        AdInfo info = getInfoOf(cQueue);
        // With isLand set, both the mapped code and the raw message are tracked. Otherwise one
        // value is sent: the raw message for the marker code, the mapped code for any other.
        if (isLand) {
            tracker.trackErrorWithMessage(model, mapErrorCode(mappedCode, rawMessage), rawMessage, queueTime(cQueue), info);
        } else {
            tracker.trackError(model, mappedCode == -975312468 ? rawMessage : mapErrorCode(mappedCode, rawMessage), queueTime(cQueue), info);
        }
    }

    /**
     * Passes the marker code, so the error is tracked by its message alone.
     */
    public void reportErrorMessage(String message, String tid) {
        reportErrorWithMessage(-975312468, message, tid);
    }

    public void reportShownWith(AdSlot item, String tid) {
        // Calls the base reportShown directly, so the override's trackShown does not also fire.
        super.reportShown(item);
        AdQueue<A> q = getCurrentQueue();
        AdInfo info = getInfoOf(q);
        tracker.trackShownWithTid(queueTime(q), info, tid);
    }

    public void reportCompleteWith(A item, Map<String, String> extra) {
        reportComplete(item, true, 0, extra);
    }

    /**
     * Completion is tracked with 0 valid seconds; the first tid, if given, travels in the extra
     * map.
     */
    public void reportCompleteTid(A item, boolean valid, String... tid) {
        Map<String, String> extra = null;
        if (tid != null && tid.length != 0) {
            extra = new HashMap<>();
            extra.put("tid", tid[0]);
        }
        reportComplete(item, valid, 0, extra);
    }

    public void reportCompleteShort(A item, String... tids) {
        reportCompleteTid(item, true, tids);
    }

    /**
     * Unlike reportClose, makes no base-loader call and only tracks; success is forwarded and the
     * tid is "" when none is given.
     */
    public void reportCloseTid(A model, boolean success, String... tids) {
        AdQueue<A> cQueue = getQueue(model);
        AdInfo info = getAdInfo(model, cQueue);
        String tid = tids.length > 0 && !TextUtils.isEmpty(tids[0]) ? tids[0] : "";
        tracker.trackCloseWithTid(model, success, queueTime(cQueue), info, tid);
    }

    /**
     * Unlike reportSkip, this only tracks and makes no base-loader call.
     */
    public void reportSkipTid(A model, String... tids) {
        AdQueue<A> cQueue = getQueue(model);
        AdInfo info = getAdInfo(model, cQueue);
        String tid = tids.length > 0 && !TextUtils.isEmpty(tids[0]) ? tids[0] : "";
        tracker.trackSkipWithTid(model, queueTime(cQueue), info, tid);
    }

}
