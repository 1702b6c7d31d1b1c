/*
 * Holds request ids in a static set. Each time the main-thread handler gets message 101, it
 * empties the set and ReqIdPrefs.prefs, then reschedules itself for the next local midnight.
 */
package app.core.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class RequestIdCache {
    // req_id
    public static final Set<String> requestIdSet = new HashSet<>();

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 101) {
                // Clearing comes first so the req_id_update_time written next is kept.
                ReqIdPrefs.prefs.edit().clear().apply();
                ReqIdPrefs.prefs.edit().putLong("req_id_update_time", System.currentTimeMillis()).apply();
                requestIdSet.clear();
                sendEmptyMessageDelayed(101, getMillisToTomorrow());
            }
        }
    };

    public static long getMillisToTomorrow() {
        Calendar calendar = Calendar.getInstance();

        long millisNow = calendar.getTimeInMillis();

        // The target is one day ahead at hour, minute and second zero with milliseconds kept, so
        // at 23:30:00.250 the delay is 1,800,000 ms, up to 00:00:00.250; a negative difference
        // becomes 0.
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        long timeToTomorrow = calendar.getTimeInMillis() - millisNow;
        return timeToTomorrow < 0 ? 0 : timeToTomorrow;

    }

}
