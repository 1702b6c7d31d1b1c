/*
 * Sits between a window and its original callback, forwarding each Window.Callback method to it;
 * dispatchTouchEvent also passes down and up touches to TouchTracker before forwarding. Because
 * the wrapped field keeps the callback strongly held, the fallback results of false, null or no
 * action are reached only when the wrapper was built with a null callback.
 */
package app.touch;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.debug.DebugLog;

/**
 * Records down/up touches and forwards every call to the wrapped window callback.
 */
public class WindowCallbackWrapper implements Window.Callback {

    /**
     * Each method calls through this reference. {@link #wrapped} keeps its callback alive as long
     * as this wrapper, so it is not cleared while the window uses the wrapper.
     */
    public WeakReference<Window.Callback> target;

    /**
     * The window holds only the outermost wrapper, so a wrapped callback that nothing else holds
     * (an earlier wrapper when the same window is wrapped twice) lives through this field.
     */
    private final Window.Callback wrapped;

    /**
     * A null callback leaves target null, which each forwarding branch checks before calling get.
     */
    public WindowCallbackWrapper(Window.Callback target) {
        this.wrapped = target;
        if (target != null) {
            this.target = new WeakReference<>(target);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reads the referent once into a local so the null check and the call see the same object.
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.dispatchKeyEvent(event);
            }
        }
        // false reports the key as not consumed by this callback.
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.dispatchKeyShortcutEvent(event);
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DebugLog.trace();
        // Recording sits in its own try so a failure while logging or tracking cannot stop the
        // event from reaching the original callback.
        try {
            int action = event.getAction();
            // Only down and up are recorded; moves and cancels pass straight through, so the
            // record holds just the endpoints of a gesture.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                DebugLog.log("dispatchTouchEvent callback : %s, type : %s, event : %s / %s ", target.get(), event.getAction(), event.getX(), event.getY());
                // Runs before forwarding, so the record is updated whether the original callback
                // consumes the event or not.
                TouchTracker.getInstance().onTouch(event);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.dispatchTouchEvent(event);
            }
        }

        // With no callback, the touch is reported as not handled.
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.dispatchTrackballEvent(event);
            }
        }
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.dispatchGenericMotionEvent(event);
            }
        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.dispatchPopulateAccessibilityEvent(event);
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.onCreatePanelView(featureId);
            }
        }
        // null here asks the window to use its default panel view.
        return null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.onCreatePanelMenu(featureId, menu);
            }
        }
        return false;
    }

    @Override
    public boolean onPreparePanel(int featureId, @Nullable View v, @NonNull Menu menu) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.onPreparePanel(featureId, v, menu);
            }
        }
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.onMenuOpened(featureId, menu);
            }
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.onMenuItemSelected(featureId, item);
            }
        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Void notifications are skipped without error when there is no callback to receive them.
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onWindowAttributesChanged(attrs);
            }
        }
    }

    @Override
    public void onContentChanged() {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onContentChanged();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onWindowFocusChanged(hasFocus);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onAttachedToWindow();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onDetachedFromWindow();
            }
        }
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onPanelClosed(featureId, menu);
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                return callback.onSearchRequested();
            }
        }
        return false;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        if (target != null) {
            Window.Callback callback = target.get();
            // The SearchEvent overload exists from API 23; on older releases false is returned
            // without calling the callback.
            if (callback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return callback.onSearchRequested(searchEvent);
            }
        }
        return false;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (target != null) {
            // The parameter already uses the name callback, so the window callback is held in win.
            Window.Callback win = target.get();
            if (win != null) {
                return win.onWindowStartingActionMode(callback);
            }
        }
        // null means this callback supplied no action mode.
        return null;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (target != null) {
            Window.Callback win = target.get();
            // The typed overload exists from API 23; below that null is returned without calling
            // the callback.
            if (win != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return win.onWindowStartingActionMode(callback, type);
            }
        }
        return null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Start and finish notifications are forwarded unchanged, so the original callback sees
        // the same action mode objects.
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onActionModeStarted(mode);
            }
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (target != null) {
            Window.Callback callback = target.get();
            if (callback != null) {
                callback.onActionModeFinished(mode);
            }
        }
    }
}
