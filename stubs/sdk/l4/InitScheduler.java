// Stand-in for the maker's ad SDK deferred-start scheduler. Its handler is RequestIdCache's, which resets the
// request ids at message 101 (sent for the coming midnight); message 100 has no handler here.
package l4;

import android.os.Handler;

import app.core.ad.RequestIdCache;

public class InitScheduler {
    public static boolean enabled = true;
    public static final Controller controller = new Controller();
    public static final Handler handler = RequestIdCache.handler;

    public static boolean isEnabled() {
        return enabled;
    }

    public static long getResumeDelay() {
        return 0;
    }

    public static long getRetryDelay() {
        return RequestIdCache.getMillisToTomorrow();
    }

    public static class Controller {
        public boolean enabled;

        public void enable() {
            enabled = true;
        }

        public void disable() {
            enabled = false;
        }
    }
}
