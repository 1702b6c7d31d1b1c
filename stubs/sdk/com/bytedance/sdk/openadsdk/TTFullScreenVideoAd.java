// Stand-in for the TT (Pangle) full-screen video: showing it plays the placeholder through at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import org.json.JSONObject;

public class TTFullScreenVideoAd extends TTAdBase {
    private FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(JSONObject material) {
        super(material);
        getMediaExtraInfo().put("video_duration", 15);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls show, complete and close at once, with nothing on screen, where Pangle plays the video
     * first.
     */
    public void showFullScreenVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
