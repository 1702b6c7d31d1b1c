/*
 * Queues analytics events in SQLite and uploads them in batches. report() posts an insert to a
 * single background Handler thread and debounces a flush one second later. flush reads all stored
 * rows, attaches the saved ad show and click counters to each, and POSTs them as a JSON array
 * through JsonRequest. On success the uploaded rows are deleted and another flush is scheduled; on
 * error a flush is retried after 30 seconds. The static uploading flag, workHandler and flushTask
 * are shared by all these paths.
 */
package app.report.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.milavia.report.sdk.ReportSdkCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

    /**
     * Kept as one Runnable instance so that removeCallbacks(flushTask) can cancel a pending flush
     * before it is posted again.
     */
    public static final Runnable flushTask = ReportManager::flush;

    /**
     * Set before a request starts and cleared in both callbacks; the callbacks run on the main
     * thread, while flush is normally posted to workHandler.
     */
    public static boolean uploading = false;

    public static Handler workHandler;

    public static void flush() {
        // While an upload is in flight this flush is dropped, not queued; the success path's
        // scheduleFlush or the error retry picks the rows up later.
        if (uploading) {
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "Pre report is requesting, will pending");
            }
            return;
        }
        List<ReportEvent> events = new ArrayList<>();
        // Reads every stored row in one batch, with no limit and no ordering clause.
        try (Cursor cursor = ReportDbHelper.getInstance(ReportSdkCore.config.getContext()).getReadableDatabase()
                .query("report_event", null, null, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String key = cursor.getString(cursor.getColumnIndex("event_key"));
                    long timestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                    String extraJson = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                    ReportEvent event;
                    // Extras round-trip through the JSON text written by insertEvent; a row
                    // without extras gets null, so its "ext" field is left out.
                    if (TextUtils.isEmpty(extraJson)) {
                        event = new ReportEvent(id, key, timestamp, null);
                    } else {
                        JSONObject extraObject = new JSONObject(extraJson);
                        Map<String, Object> extras = new HashMap<>();
                        Iterator<String> names = extraObject.keys();
                        while (names.hasNext()) {
                            String name = names.next();
                            extras.put(name, extraObject.opt(name));
                        }
                        event = new ReportEvent(id, key, timestamp, extras);
                    }
                    events.add(event);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignore) {
        }
        // A failure while reading, such as malformed extras JSON, ends the scan but keeps the
        // events collected before it; with none collected nothing is sent.
        if (events.isEmpty()) {
            if (ReportSdkCore.config.isDebugMode()) {
                Log.e("FunReportSdk", "The report data is empty");
            }
            return;
        }
        String url = DeviceParams.buildRequestUrl(ReportSdkCore.config.getContext(), "https://track.example/adtrack");
        List<Long> idList = new ArrayList<>();
        List<Map<String, Object>> infoList = new ArrayList<>();
        // Each event's id is kept next to its payload so only these rows are deleted after
        // success, and rows inserted during the upload survive.
        for (ReportEvent event: events) {
            Map<String, Object> info = new HashMap<>();
            info.put("key", event.key);
            info.put("ts", event.timestamp);
            if (event.extras != null) {
                info.put("ext", event.extras);
            }

            // 投放广告展示次数
            if (ReportCache.prefs == null) {
                // The preferences are fetched once and cached in ReportCache.prefs; the same show
                // and click counters are then attached to every event in the batch.
                ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            String showJson = ReportCache.prefs.getString("key_ad_show_counter_map", null);
            Map<String, Map<String, Integer>> showCounter;
            if (!TextUtils.isEmpty(showJson)) {
                try {
                    JSONObject showObject = new JSONObject(showJson);
                    showCounter = new HashMap<>();
                    Iterator<String> adKeys = showObject.keys();
                    while (adKeys.hasNext()) {
                        String adKey = adKeys.next();
                        Map<String, Integer> counts = new HashMap<>();
                        JSONObject countObject = showObject.optJSONObject(adKey);
                        if (countObject != null) {
                            Iterator<String> countKeys = countObject.keys();
                            while (countKeys.hasNext()) {
                                String countKey = countKeys.next();
                                counts.put(countKey, countObject.optInt(countKey));
                            }
                        }
                        showCounter.put(adKey, counts);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // Malformed counter JSON drops the ad_s fields for this event rather than
                    // failing the upload.
                    showCounter = null;
                }
            } else {
                showCounter = null;
            }
            // ad_s_count sums every inner count, e.g. {"a":{"x":2,"y":3},"b":{"z":1}} gives 2 + 3
            // + 1 = 6; ad_c_count below is summed the same way.
            if (showCounter != null) {
                info.put("ad_s", showCounter);
                int allAdShowCount = 0;
                for (Map.Entry<String, Map<String, Integer>> entry: showCounter.entrySet()) {
                    for (Map.Entry<String, Integer> entry2: entry.getValue().entrySet()) {
                        allAdShowCount += entry2.getValue();
                    }
                }
                info.put("ad_s_count", allAdShowCount);
            }

            // 投放广告点击次数
            if (ReportCache.prefs == null) {
                ReportCache.prefs = ReportSdkCore.config.getContext().getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
            }
            String clickJson = ReportCache.prefs.getString("key_ad_click_counter_map", null);
            Map<String, Map<String, Integer>> clickCounter;
            if (!TextUtils.isEmpty(clickJson)) {
                try {
                    JSONObject clickObject = new JSONObject(clickJson);
                    Map<String, Map<String, Integer>> parsed = new HashMap<>();
                    Iterator<String> adKeys = clickObject.keys();
                    while (adKeys.hasNext()) {
                        String adKey = adKeys.next();
                        Map<String, Integer> counts = new HashMap<>();
                        JSONObject countObject = clickObject.optJSONObject(adKey);
                        if (countObject != null) {
                            Iterator<String> countKeys = countObject.keys();
                            while (countKeys.hasNext()) {
                                String countKey = countKeys.next();
                                counts.put(countKey, countObject.optInt(countKey));
                            }
                        }
                        parsed.put(adKey, counts);
                    }
                    clickCounter = parsed;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    clickCounter = null;
                }
            } else {
                clickCounter = null;
            }
            if (clickCounter != null) {
                info.put("ad_c", clickCounter);
                int allAdClickCount = 0;
                for (Map.Entry<String, Map<String, Integer>> entry: clickCounter.entrySet()) {
                    for (Map.Entry<String, Integer> entry2: entry.getValue().entrySet()) {
                        allAdClickCount += entry2.getValue();
                    }
                }
                info.put("ad_c_count", allAdClickCount);
            }
            infoList.add(info);
            idList.add(event.id);
        }
        // One JSON object per event, in cursor order.
        JSONArray array = new JSONArray(infoList);
        JsonRequest request = new JsonRequest(url, array, new JsonRequest.Callback() {
            @Override
            public void onError(int code, String message) {
                // The rows stay in the table, and retryTask runs 30 * 1000 = 30000 ms later; it
                // flushes only if ReportSdkCore.enabled is set then.
                setUploading(false);
                workHandler.postDelayed(retryTask, 30 * 1000);
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                // Any JSON object returned with HTTP 200 leads to deletion; its fields are not
                // inspected.
                setUploading(false);
                SQLiteDatabase database = ReportDbHelper.getInstance(ReportSdkCore.config.getContext()).getWritableDatabase();
                // The deletes share one transaction; scheduleFlush then sends any events stored
                // meanwhile, or finds the table empty and stops.
                database.beginTransaction();
                for (Long id: idList) {
                    database.delete("report_event", "_id = ?", new String[]{String.valueOf(id)});
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                scheduleFlush();
            }
        });
        // Set before start() so a flush that runs before the callback sees the upload in flight.
        uploading = true;
        request.start();
    }

    /**
     * Runs on the caller's thread; report() posts it to workHandler so inserts and flushes take
     * turns on one thread.
     */
    public static void insertEvent(String key, long timestamp, Map<String, Object> extras) {
        SQLiteDatabase database = ReportDbHelper.getInstance(ReportSdkCore.config.getContext()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("event_key", key);
        values.put("event_timestamp", timestamp);
        if (extras != null) {
            // Extras are stored as JSON text; with null extras the column stays null.
            values.put("event_extra_events", new JSONObject(extras).toString());
        }
        database.insert("report_event", null, values);
    }

    /**
     * Events are stored whether or not ReportSdkCore.enabled is set; only the upload depends on
     * it. Removing and reposting flushTask debounces: reports at 0, 400 and 900 ms yield one flush
     * at 1900 ms, after their inserts, since all run in posting order on one looper.
     */
    public static void report(String key, long timestamp, Map<String, Object> extras) {
        ensureHandler();
        workHandler.post(() -> insertEvent(key, timestamp, extras));
        if (ReportSdkCore.enabled) {
            workHandler.removeCallbacks(flushTask);
            workHandler.postDelayed(flushTask, 1000);
        }
    }

    public static final Runnable retryTask = ReportManager::scheduleFlush;

    /**
     * Unlike report(), posts flushTask at once, replacing any pending delayed flush.
     */
    public static void scheduleFlush() {
        ensureHandler();
        if (ReportSdkCore.enabled) {
            workHandler.removeCallbacks(flushTask);
            workHandler.post(flushTask);
        }
    }

    /**
     * Returns its argument, not the previous value.
     */
    public static boolean setUploading(boolean uploading) {
        ReportManager.uploading = uploading;
        return uploading;
    }

    /**
     * Lazily starts the "xh_report" looper thread; report(), scheduleFlush() and the retry all
     * post to it.
     */
    public static void ensureHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("xh_report");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
    }

}
