/*
 * Process-wide singleton that keeps the current activity through a weak reference, so holding it
 * does not stop the activity from being collected.
 */
package app.touch;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the current activity.
 */
public class ActivityHolder {
    public volatile static ActivityHolder instance;

    public static ActivityHolder getInstance() {
        if (instance == null) {
            synchronized (ActivityHolder.class) {
                if (instance == null) {
                    instance = new ActivityHolder();
                }
            }
        }
        return instance;
    }

    public WeakReference<Activity> activity;

    /**
     * Returns null both before any activity is set and after the referenced one has been
     * collected.
     */
    public Activity getActivity() {
        if (activity == null) {
            return null;
        }
        return activity.get();
    }


}
