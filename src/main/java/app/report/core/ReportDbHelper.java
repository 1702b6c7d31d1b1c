/*
 * Opens the SDK's SQLite database, which queues report events in one report_event table;
 * ReportManager inserts rows there and deletes them after upload.
 */
package app.report.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReportDbHelper extends SQLiteOpenHelper {

    public static volatile ReportDbHelper instance;

    public ReportDbHelper(Context context) {
        super(context, "fun_report_sdk_v2.db", null, 1);
    }

    /**
     * Double-checked locking on the volatile field builds one helper; only the first caller's
     * context is used and later ones are ignored.
     */
    public static ReportDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportDbHelper.class) {
                if (instance == null) {
                    instance = new ReportDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ,event_key TEXT NOT NULL ,event_extra_events TEXT ,event_timestamp LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
