// Stand-in for the maker's ad SDK event tracker: each event goes to AdModules.statsReporter.
package tracker;

import ad.queue.AdInfo;
import ads.bridge.AdModules;
import bidding.BidInfo;

public class AdTracker<A> {
    private final String id, type, platform;

    public AdTracker(String id, String type, String platform) {
        this.id = id;
        this.type = type;
        this.platform = platform;
    }

    private void track(String event) {
        AdModules.statsReporter.report(id, type, AdModules.statsReporter.getCode(event, platform), event);
    }

    public void trackLoaded(A ad, long time, AdInfo info, String tid) { track("loaded"); }
    public void trackShown(long time, AdInfo info) { track("shown"); }
    public void trackShownWithTid(long time, AdInfo info, String tid) { track("shown"); }
    public void trackClick(A ad, long time, AdInfo info) { track("click"); }
    public void trackClickWithTid(A ad, long time, AdInfo info, String tid) { track("click"); }
    public void trackComplete(A ad, boolean valid, long time, AdInfo info, int seconds, BidInfo bid, String tid) { track("complete"); }
    public void trackClose(A ad, long time, AdInfo info, String tid) { track("close"); }
    public void trackCloseWithTid(A ad, boolean success, long time, AdInfo info, String tid) { track("close"); }
    public void trackSkip(A ad, long time, AdInfo info, String tid) { track("skip"); }
    public void trackSkipWithTid(A ad, long time, AdInfo info, String tid) { track("skip"); }
    public void trackBid(A ad, boolean win, long time, AdInfo info, BidInfo bid, String tid) { track("bid"); }
    public void trackImpression(A ad, boolean success, long time, AdInfo info, BidInfo bid, String tid) { track("impression"); }
    public void trackLoadFailed(A ad, int code, long time, AdInfo info) { track("load_failed"); }
    public void trackLoadFailedWithTid(A ad, int code, long time, AdInfo info, String tid) { track("load_failed"); }
    public void trackLoadFailedWithMessage(A ad, String message, long time, AdInfo info, String tid) { track("load_failed"); }
    public void trackError(A ad, Object code, long time, AdInfo info) { track("error"); }
    public void trackErrorWithTid(A ad, Object code, long time, AdInfo info, String tid) { track("error"); }
    public void trackErrorWithMessage(A ad, Object code, String message, long time, AdInfo info) { track("error"); }
}
