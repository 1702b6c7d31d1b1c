// Stand-in for the Kuaishou SDK's KSTubeParam: the settings of a tube page.
package com.kwad.sdk.api.tube;

/**
 * Only stores the settings: the stub KsLoadManager.loadTubePage ignores them, where the Kuaishou
 * SDK applies them to its page.
 */
public class KSTubeParam {
    public int freeEpisodeCount, unlockEpisodeCount;
    public boolean showTitleBar, disableShowTubePanelEntry, disableUnLockTipDialog;
    public String userId, userName;

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        freeEpisodeCount = count;
        return this;
    }

    public KSTubeParam setUnlockEpisodeCount(int count) {
        unlockEpisodeCount = count;
        return this;
    }

    public KSTubeParam setShowTitleBar(boolean show) {
        showTitleBar = show;
        return this;
    }

    public KSTubeParam setUserId(String id) {
        userId = id;
        return this;
    }

    public KSTubeParam setUserName(String name) {
        userName = name;
        return this;
    }

    public KSTubeParam setDisableShowTubePanelEntry(boolean disable) {
        disableShowTubePanelEntry = disable;
        return this;
    }

    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        disableUnLockTipDialog = disable;
        return this;
    }
}
