/*
 * Keeps one in-progress touch record for the process, fills it from touches seen by wrapped window
 * callbacks, and turns it into a click report on demand. scheduleWrap waits 100 ms, then installs
 * a WindowCallbackWrapper on the current activity's window or, for the interstitial type, on the
 * last window registered with the window manager, reached by reflection. Wrapped down and up
 * touches arrive at onTouch; buildClickEvent serialises the record to JSON and clears it, so the
 * next touch starts fresh.
 */
package app.touch;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.milavia.ad.sdk.FunAdType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

import app.debug.DebugLog;

/**
 * Records touches on ad windows by wrapping their window callbacks and
 * builds click event reports from the recorded touch.
 */
public class TouchTracker {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    public volatile static TouchTracker instance;

    /*
        touch currently being recorded
     */
    public TouchEvent pendingEvent;

    public static TouchTracker getInstance() {
        if (instance == null) {
            synchronized (TouchTracker.class) {
                if (instance == null) {
                    instance = new TouchTracker();
                }
            }
        }
        return instance;
    }


    public void onTouch(MotionEvent ev) {
        // A down always starts a new record; an up arriving with no record gets a fresh one whose
        // down fields are never filled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || pendingEvent == null) {
            pendingEvent = new TouchEvent();
        }
        TouchEventRecorder.record(ev, pendingEvent);

    }

    /**
     * Sets upTime to now and backfills up fields still at zero (or a negative tool type) from the
     * down values; e.g. downX 120 with upX 0 gives upX 120, while a recorded upX of 95 is kept.
     */
    public final void fillDerivedFields(TouchEvent event) {
        event.upTime = System.currentTimeMillis();
        if (event.upX == 0)
            event.upX = event.downX;
        if (event.upY == 0)
            event.upY = event.downY;
        if (event.upRawX == 0)
            event.upRawX = event.downRawX;
        if (event.upRawY == 0)
            event.upRawY = event.downRawY;
        if (event.upPressure == 0)
            event.upPressure = event.downPressure;
        if (event.upSize == 0)
            event.upSize = event.downSize;
        if (event.upToolType < 0)
            event.upToolType = event.downToolType;
        if (event.upDeviceId == 0)
            event.upDeviceId = event.downDeviceId;
        if (event.upSource == 0)
            event.upSource = event.downSource;
    }

    public void scheduleWrap(final FunAdType adType) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the wrap happens 100 ms after this returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                wrapWindowCallback(adType);
            }
        }, 100);
    }

    private void wrapWindowCallback(FunAdType adType) {
        // Full-screen and reward types wrap the activity's own window; types other than these and
        // interstitial are left unwrapped.
        if (adType.a() == FunAdType.AdType.FULL_SCREEN || adType.a() == FunAdType.AdType.REWARD) {
            Activity activity = ActivityHolder.getInstance().getActivity();
            if (activity != null) {
                Window.Callback raw = activity.getWindow().getCallback();
                WindowCallbackWrapper wrapper = new WindowCallbackWrapper(raw);
                activity.getWindow().setCallback(wrapper);
            }
        } else if (adType.a() == FunAdType.AdType.INTERSTITIAL) {
            Activity activity = ActivityHolder.getInstance().getActivity();
            if (activity != null) {
                try {
                    WindowManager windowManager = activity.getWindowManager();
                    Class windowManagerClz = windowManager.getClass();
                    // Reads the window manager's private global object, then its list of
                    // registered root views, and takes the last entry as the decor view to wrap.
                    Field mGlobalField = windowManagerClz.getDeclaredField("mGlobal");
                    mGlobalField.setAccessible(true);
                    Object mGlobal = mGlobalField.get(windowManager);
                    Field mViewsField = mGlobal.getClass().getDeclaredField("mViews");
                    mViewsField.setAccessible(true);
                    ArrayList<View> mViews = (ArrayList<View>) mViewsField.get(mGlobal);
                    View decorView = mViews.get(mViews.size() - 1);
                    // From the decor view's private window field, finds the Window class so
                    // getCallback and setCallback can be called on it reflectively.
                    Field mWindowField = decorView.getClass().getDeclaredField("mWindow");
                    mWindowField.setAccessible(true);
                    Object phoneWindow = mWindowField.get(decorView);
                    Class windowClz = findWindowClass(phoneWindow.getClass());
                    Method getCallbackMethod = windowClz.getDeclaredMethod("getCallback");
                    getCallbackMethod.setAccessible(true);
                    Window.Callback callback = (Window.Callback) getCallbackMethod.invoke(phoneWindow);
                    Window.Callback wrapper = new WindowCallbackWrapper(callback);
                    Method setCallbackMethod = windowClz.getDeclaredMethod("setCallback", Window.Callback.class);
                    setCallbackMethod.setAccessible(true);
                    setCallbackMethod.invoke(phoneWindow, wrapper);
                } catch (Exception e) {
                    DebugLog.logException(e);
                }


            }
        }

    }

    /**
     * Climbs superclasses until the parent is android.view.Window and returns that parent; e.g. a
     * PhoneWindow extending Window yields Window itself. Null input, running past Object, or a
     * superclass without a canonical name yields null.
     */
    public Class<? extends Window> findWindowClass(Class phoneWindowClz) {

        if (phoneWindowClz == null) {
            return null;
        }

        Class<?> superclz = phoneWindowClz.getSuperclass();
        if (superclz == null) {
            return null;
        }
        String parentName = superclz.getCanonicalName();

        if (TextUtils.isEmpty(parentName)) {
            return null;
        }

        if (parentName.equals("android.view.Window"))
            return (Class<? extends Window>) superclz;

        return findWindowClass(superclz);
    }

    /**
     * Builds the click event payload from the recorded touch and clears it.
     *
     * @param placementId
     * @param type
     * @return the event name and its JSON data, or null if no touch was recorded
     */
    public Object[] buildClickEvent(final String placementId, final String type) {
        // Reads the field once so the whole build works on one record even if onTouch replaces it
        // meanwhile.
        TouchEvent event = pendingEvent;
        if (event != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("type", event.type);
                json.put("caseType", type);
                json.put("actionDownX", event.downX);
                json.put("actionDownY", event.downY);
                json.put("actionDownRawX", event.downRawX);
                json.put("actionDownRawY", event.downRawY);

                // Backfill happens only for placement "csjInterstitial2" and only when no up was
                // recorded; other placements report the up fields as they stand.
                if ("csjInterstitial2".equals(placementId) && event.upTime == 0) {
                    fillDerivedFields(event);
                }

                json.put("actionUpX", event.upX);
                json.put("actionUpY", event.upY);
                json.put("actionUpRawX", event.upRawX);
                json.put("actionUpRawY", event.upRawY);

                json.put("actionDownTs", event.downTime);
                json.put("actionUpTs", event.upTime);

                // These come from the up half only, so without an up or the backfill they hold
                // whatever the record started with.
                json.put("pressure", event.upPressure);
                json.put("size", event.upSize);
                json.put("toolType", event.upToolType);
                json.put("source", event.upSource);
                json.put("deviceId", event.upDeviceId);

                json.put("viewOriginRawX", event.viewOriginRawX);
                json.put("viewOriginRawY", event.viewOriginRawY);

                Activity activity = ActivityHolder.getInstance().getActivity();
                // Width and height keys are present only when an activity is held.
                if (activity != null) {
                    View decorView = activity.getWindow().getDecorView();
                    json.put("viewWidth", decorView.getMeasuredWidth());
                    json.put("viewHeight", decorView.getMeasuredHeight());
                }

                /*
                    extra message
                 */
                String extra = "";
                json.put("ext", extra);

                Object[] returnValue = new Object[]{"ad_clk_event", json};
                // Cleared only on success; if building the JSON throws, the record stays and null
                // is returned.
                pendingEvent = null;
                DebugLog.log("clear info : %s ", new Object[]{null});
                return returnValue;

            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }
        return null;
    }
}
