// Stand-in for the Kuaishou tube SDK's KSTubeChannelData: one drama of a tube page.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    private long tubeId;
    private String tubeName, coverUrl, secondChannelName, authorId, authorName;
    private boolean finished;
    private int totalEpisodeCount;

    public long getTubeId() { return tubeId; }
    public String getTubeName() { return tubeName; }
    /**
     * Prefixes the app.server property, unlike the Kuaishou SDK, which gives the full cover URL.
     */
    public String getCoverUrl() { return System.getProperty("app.server", "") + coverUrl; }
    public boolean isFinished() { return finished; }
    public int getTotalEpisodeCount() { return totalEpisodeCount; }
    public String getSecondChannelName() { return secondChannelName; }
    public String getAuthorId() { return authorId; }
    public String getAuthorName() { return authorName; }
}
