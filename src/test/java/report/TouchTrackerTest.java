/*
 * Robolectric tests of TouchTracker and the window-callback wrapping it schedules for full-screen
 * ad types. Each test puts a started activity in ActivityHolder, calls scheduleWrap and runs the
 * main looper so the scheduled wrap happens. It then sends input through the window's callback.
 * The first test expects the touches to come back once as an ad_clk_event. The second expects a
 * doubly wrapped window to still pass the back key on to the activity.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.milavia.ad.sdk.FunAdType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.time.Duration;

import app.touch.ActivityHolder;
import app.touch.TouchTracker;
import app.touch.WindowCallbackWrapper;

@RunWith(RobolectricTestRunner.class)
public class TouchTrackerTest {

    @Test
    public void touchesOnARewardAdWindowMakeTheClickEvent() throws Exception {
        // setup() takes the activity through create, start and resume, so its window and callback
        // exist before anything wraps them.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHolder.getInstance().activity = new WeakReference<>(activity);
        TouchTracker.getInstance().scheduleWrap(FunAdType.c(null, FunAdType.AdType.REWARD));
        // scheduleWrap only posts work; advancing the paused main looper by 100 ms runs it, and
        // the instanceof check below fails if the wrap is posted for later than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.getWindow().getCallback() instanceof WindowCallbackWrapper);

        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState, so this is a
        // press at (10, 20) and a release 5 ms later at (12, 22), both sent through the wrapper.
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        activity.getWindow().getCallback().dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 12, 22, 0));
        Object[] event = TouchTracker.getInstance().buildClickEvent("csjRewardVideo", "reward");

        // Slot 0 holds the event name and slot 1 a JSONObject of the touch data.
        assertEquals("ad_clk_event", event[0]);
        JSONObject json = (JSONObject) event[1];
        // The down X of 10 and the up Y of 22 show that each event's coordinates were kept in its
        // own field; the delta of 0 demands exact values.
        assertEquals(10, json.getDouble("actionDownX"), 0);
        assertEquals(22, json.getDouble("actionUpY"), 0);
        assertEquals("reward", json.getString("caseType"));
        // A second build with no new touches gives null, so one tap is not reported twice.
        assertNull(TouchTracker.getInstance().buildClickEvent("csjRewardVideo", "reward"));
    }

    @Test
    public void aWindowWrappedTwiceStillPassesTheBackKeyToTheActivityAfterAGc() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHolder.getInstance().activity = new WeakReference<>(activity);
        TouchTracker.getInstance().scheduleWrap(FunAdType.c(null, FunAdType.AdType.FULL_SCREEN));
        TouchTracker.getInstance().scheduleWrap(FunAdType.c(null, FunAdType.AdType.FULL_SCREEN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // System.gc() only requests a collection, so this test can pass even when nothing was
        // collected.
        System.gc();
        // Activity tracks the back key on ACTION_DOWN and calls onBackPressed on the matching
        // ACTION_UP, so both events are needed to reach it.
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The default onBackPressed finishes the activity, so isFinishing shows that the back key
        // reached the activity through both wraps.
        assertTrue(activity.isFinishing());
    }
}
