// Stand-in for the Kuaishou tube SDK's KSTubeChannelData: one drama of a tube page.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    private final long tubeId;
    private final String tubeName, coverUrl, secondChannelName, authorId, authorName;
    private final boolean finished;
    private final int totalEpisodeCount;

    public KSTubeChannelData(long tubeId, String tubeName, String coverUrl, boolean finished, int totalEpisodeCount,
                             String secondChannelName, String authorId, String authorName) {
        this.tubeId = tubeId;
        this.tubeName = tubeName;
        this.coverUrl = coverUrl;
        this.finished = finished;
        this.totalEpisodeCount = totalEpisodeCount;
        this.secondChannelName = secondChannelName;
        this.authorId = authorId;
        this.authorName = authorName;
    }

    public long getTubeId() { return tubeId; }
    public String getTubeName() { return tubeName; }
    public String getCoverUrl() { return coverUrl; }
    public boolean isFinished() { return finished; }
    public int getTotalEpisodeCount() { return totalEpisodeCount; }
    public String getSecondChannelName() { return secondChannelName; }
    public String getAuthorId() { return authorId; }
    public String getAuthorName() { return authorName; }
}
