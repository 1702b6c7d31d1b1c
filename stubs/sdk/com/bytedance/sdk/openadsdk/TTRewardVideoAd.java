// Stand-in for the TT (Pangle) reward video: showing it plays the placeholder through at once; a test may click it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;

public class TTRewardVideoAd extends TTAdBase {
    /** The ad shown last, for a test to click as a user taps the video's bar. */
    public static TTRewardVideoAd shown;
    private RewardAdInteractionListener listener;

    public TTRewardVideoAd(JSONObject material) {
        super(material);
        getMediaExtraInfo().put("video_duration", 15);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void click() {
        listener.onAdVideoBarClick();
    }

    /**
     * Calls onRewardVerify but never onRewardArrived, which Pangle also calls.
     */
    public void showRewardVideoAd(Activity activity) {
        shown = this;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onAdClose();
    }
}
