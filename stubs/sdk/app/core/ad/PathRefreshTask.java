// Stand-in for the maker's ad SDK task that refreshes a creative path that failed (nothing to refresh here).
package app.core.ad;

import util.LogUtils;

public class PathRefreshTask implements Runnable {
    private final Object ad;

    public PathRefreshTask(Object ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        LogUtils.warn("no creative path for %s", ad.getClass().getName());
    }
}
