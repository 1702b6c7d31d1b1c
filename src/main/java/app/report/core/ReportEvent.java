/*
 * In-memory form of one report_event row, built by ReportManager.flush; extras is null when the
 * stored extras column is empty.
 */
package app.report.core;

import java.util.Map;

public class ReportEvent {
    public long id;
    public String key;
    public long timestamp;
    public Map<String, Object> extras;

    public ReportEvent(long id, String key, long timestamp, Map<String, Object> extras) {
        this.id = id;
        this.key = key;
        this.timestamp = timestamp;
        this.extras = extras;
    }
}
