/*
 * Holds an ad's placement id and priority, plus the creation time in milliseconds, set when the
 * object is constructed.
 */
package ad.queue;

public class AdInfo {

    public final String placementId;
    public final int priority;
    public final long createdAt;

    public AdInfo(String placementId, int priority) {
        this.createdAt = System.currentTimeMillis();
        this.placementId = placementId;
        this.priority = priority;
    }
}
