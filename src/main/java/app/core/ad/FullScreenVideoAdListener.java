/*
 * Forwards full-screen video ad callbacks to the static helpers of FullScreenVideoAdLoader, each
 * with the wrapper and its tid. showAd makes one instance per call, so its flags cover a single
 * showing.
 */
package app.core.ad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

import util.LogUtils;

public class FullScreenVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoAdLoader loader;
    public final FullScreenVideoAdWrapper wrapper;
    public boolean clicked;
    public boolean showed;

    public FullScreenVideoAdListener(FullScreenVideoAdLoader loader, FullScreenVideoAdWrapper wrapper) {
        this.loader = loader;
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClose() {
        LogUtils.trace();
        FullScreenVideoAdLoader.onAdClose(loader, wrapper, wrapper.tid);
    }

    @Override
    public void onAdShow() {
        LogUtils.trace();
        // showed is passed before being set, so the first onAdShow reports false and any later one
        // reports true; onAdVideoBarClick does the same with clicked.
        FullScreenVideoAdLoader.onAdShow(loader, wrapper, showed, wrapper.tid);
        showed = true;
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.trace();
        FullScreenVideoAdLoader.onAdVideoBarClick(loader, wrapper, clicked, wrapper.tid);
        clicked = true;
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.trace();
        final Map<String, Object> args = new HashMap<>();
        // Skip and completion carry the tid in a map instead of a varargs array.
        args.put("tid", wrapper.tid);
        FullScreenVideoAdLoader.onSkippedVideo(loader, wrapper, args);
    }

    @Override
    public void onVideoComplete() {
        LogUtils.trace();
        final Map<String, Object> args = new HashMap<>();
        args.put("tid", wrapper.tid);
        FullScreenVideoAdLoader.onVideoComplete(loader, wrapper, args);
    }
}
