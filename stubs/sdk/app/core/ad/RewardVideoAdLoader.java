// Stand-in for the maker's ad SDK CSJ reward video loader: loads a TT reward video and shows it with a
// RewardVideoAdListener, whose events the statics forward to the reporter.
package app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.milavia.ad.sdk.FunAdType;

import java.util.Map;

import api.AdLoadParams;
import config.SspConfig;

public class RewardVideoAdLoader extends CsjAdLoader {
    public RewardVideoAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.REWARD, pid);
    }

    @Override
    public void loadAd(Context context, AdLoadParams params, String reqId) {
        AdSlot slot = new AdSlot.Builder().setCodeId(pid.codeId).setOrientation(pid.isHorizontal ? 2 : 1).build();
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                handleLoadError(code, message, reqId);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper(ad);
                wrapper.tid = reqId;
                handleAdLoaded(wrapper, reqId);
            }
        });
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup parent, String adPosId, Object ad) {
        RewardVideoAdWrapper wrapper = (RewardVideoAdWrapper) ad;
        onShowStart(wrapper, wrapper.tid);
        wrapper.ad.setRewardAdInteractionListener(new RewardVideoAdListener(this, pid.codeId, wrapper));
        wrapper.ad.showRewardVideoAd(activity);
        return true;
    }

    public static void onAdClose(RewardVideoAdLoader loader, Object ad, String tid) {
        loader.handleAdClose(ad, tid);
    }

    /** The reward is valid when the platform verified it without an error code. */
    public static void onRewardVerify(RewardVideoAdLoader loader, Object ad, boolean verified, int errCode, Map args) {
        loader.reportComplete(ad, verified && errCode == 0, 0, args);
    }

    public static void onSkippedVideo(RewardVideoAdLoader loader, Object ad, Map args) {
        loader.handleAdSkipped(ad, args);
    }

    /** The reward comes with onRewardVerify; the end of the video adds nothing. */
    public static void onVideoComplete(RewardVideoAdLoader loader, Object ad, Map args) {
    }

    public static void onVideoError(RewardVideoAdLoader loader, Object ad, int code, String message, String tid) {
        loader.handleLoadError(code, message, tid);
    }

    public static void onAdShow(RewardVideoAdLoader loader, Object ad, boolean showed, Map args) {
        if (!showed) loader.reportImpression(ad, true, args);
    }

    public static void onAdVideoBarClick(RewardVideoAdLoader loader, Object ad, boolean clicked, Map args) {
        loader.handleAdClicked(ad, clicked, (String) args.get("tid"));
    }
}
