// Stand-in for the maker's ad SDK tracking helper (no bidding; durations are only logged).
package ad.queue;

import bidding.BidInfo;
import w4.AdLogger;

public class TrackerHelper {
    public static <A> BidInfo createBidInfo(A ad, boolean win) {
        return new BidInfo();
    }

    public static <A> void recordDuration(A ad, String placementId, long duration) {
        AdLogger.log("%s loaded-to-show %d ms", new Object[]{placementId, duration});
    }
}
