// Stand-in for the TT (Pangle) ad loader: every slot fills with one plain placeholder ad, except the code ids in noFill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answers each load at once, on the calling thread, with one placeholder ad built from the slot's
 * code id, where the real loader requests ads over the network and calls back later.
 */
public class TTAdNative {
    /** Code ids that answer "no fill" (a test's own call puts them here). */
    public static final Set<String> noFill = new HashSet<>();

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (noFill.contains(slot.codeId)) {
            listener.onError(20001, "no fill");
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(material(slot));
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (noFill.contains(slot.codeId)) {
            listener.onError(20001, "no fill");
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(material(slot)));
        }
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (noFill.contains(slot.codeId)) {
            listener.onError(20001, "no fill");
        } else {
            listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(material(slot))));
        }
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        if (noFill.contains(slot.codeId)) {
            listener.onError(20001, "no fill");
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, material(slot))));
        }
    }

    /** The placeholder creative: a title, a text and the app's plain placeholder picture as icon and image. */
    private JSONObject material(AdSlot slot) {
        String picture = "android.resource://" + context.getPackageName() + "/drawable/ad_placeholder";
        try {
            return new JSONObject()
                    .put("source", "placeholder")
                    .put("title", "Placeholder ad " + slot.codeId)
                    .put("description", "A plain placeholder advert")
                    .put("icon", new JSONObject().put("url", picture))
                    .put("image", new JSONArray().put(new JSONObject().put("url", picture)))
                    .put("interaction_type", 2);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
