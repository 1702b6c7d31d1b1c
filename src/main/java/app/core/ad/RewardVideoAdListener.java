/*
 * Forwards reward video ad callbacks to the static helpers of RewardVideoAdLoader, with the
 * wrapper and the slot id given at construction sent as tid. Show, click and reward-verify events
 * also send p_req_id. It is read from the wrapper at each event, so an id that appears late is
 * still picked up.
 */
package app.core.ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import util.LogUtils;

public class RewardVideoAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public boolean showed;
    public final RewardVideoAdLoader loader;
    public boolean clicked;
    public final RewardVideoAdWrapper wrapper;
    public final String slotIdValue;

    public RewardVideoAdListener(RewardVideoAdLoader loader, String slotId, RewardVideoAdWrapper wrapper) {
        this.loader = loader;
        this.slotIdValue = slotId;
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClose() {
        LogUtils.trace();
        RewardVideoAdLoader.onAdClose(loader, wrapper, slotIdValue);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {
        // Amount and name only reach the log; the loader gets the verify flag and error code.
        LogUtils.debug("onRewardVerify rewardVerify:%b rewardAmount:%d rewardName:%s errCode:%d errMsg:%s", rewardVerify, rewardAmount, rewardName, errCode, errMsg);

        Map<String, Object> args = new HashMap<>();
        args.put("tid", slotIdValue);
        args.put("p_req_id", wrapper.getRequestId());
        RewardVideoAdLoader.onRewardVerify(loader, wrapper, rewardVerify, errCode, args);
    }

    @Override
    public void onSkippedVideo() {
        LogUtils.warn("CSJRewardVideoAd onSkippedVideo");
        Map<String, Object> args = new HashMap<>();
        args.put("tid", slotIdValue);
        RewardVideoAdLoader.onSkippedVideo(loader, wrapper, args);
    }

    @Override
    public void onVideoComplete() {
        LogUtils.trace();
        final Map<String, Object> args = new HashMap<>();
        args.put("tid", slotIdValue);
        RewardVideoAdLoader.onVideoComplete(loader, wrapper, args);
    }

    @Override
    public void onVideoError() {
        LogUtils.trace();
        // The callback carries no error details, so code 0 and a fixed message are reported.
        RewardVideoAdLoader.onVideoError(loader, wrapper, 0, "F:onVideoError", slotIdValue);
    }

    @Override
    public void onAdShow() {
        LogUtils.trace();
        Map<String, Object> args = new HashMap<>();
        args.put("tid", slotIdValue);
        args.put("p_req_id", wrapper.getRequestId());
        // showed is passed before being set, so only the first onAdShow reports false; clicks work
        // the same way with clicked.
        RewardVideoAdLoader.onAdShow(loader, wrapper, showed, args);
        showed = true;
    }

    @Override
    public void onAdVideoBarClick() {
        LogUtils.trace();
        Map<String, Object> args = new HashMap<>();
        args.put("tid", slotIdValue);
        args.put("p_req_id", wrapper.getRequestId());
        RewardVideoAdLoader.onAdVideoBarClick(loader, wrapper, clicked, args);
        clicked = true;

    }

    /**
     * Reward arrival is not forwarded to the loader.
     */
    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {

    }
}
