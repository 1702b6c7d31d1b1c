// Stand-in for the maker's ad SDK CSJ draw-video loader: loads TT express draw ads, renders each with a
// NativeExpressAdListener, and shows one through a DrawVideoAdAdapter into the given container.
package app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.milavia.ad.sdk.FunAdType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.AdLoadParams;
import config.SspConfig;
import core.AdListenerHolder;
import core.AdLoadCallback;
import nativead.ExpressAdCallback;

public class DrawVideoAdLoader extends CsjAdLoader {
    public final Map<NativeExpressAdWrapper, AdListenerHolder> listenerMap = new HashMap<>();

    public DrawVideoAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.DRAW, pid);
    }

    /** Shared by the ads of one loaded batch. */
    public static class RenderState {
        public boolean rendered;
        public int failCount;
        public int adCount;
        public DrawVideoAdLoader outer;
        public AdLoadCallback loadCallback;
    }

    @Override
    public void loadAd(Context context, AdLoadParams params, String reqId) {
        adNative.loadExpressDrawFeedAd(new AdSlot.Builder().setCodeId(pid.codeId).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                handleLoadError(code, message, reqId);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                RenderState state = new RenderState();
                state.outer = DrawVideoAdLoader.this;
                state.adCount = ads.size();
                for (TTNativeExpressAd ad : ads) {
                    NativeExpressAdWrapper wrapper = new NativeExpressAdWrapper(ad);
                    wrapper.tid = reqId;
                    ad.setExpressInteractionListener(new NativeExpressAdListener(DrawVideoAdLoader.this, wrapper, pid.codeId, new AdListenerHolder(), sid, state, ad));
                    ad.render();
                }
            }
        });
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup parent, String adPosId, Object ad) {
        DrawVideoAdAdapter adapter = new DrawVideoAdAdapter(this, null);
        ExpressAdCallback binder = new ExpressAdCallback(null);
        binder.setContainer(parent);
        adapter.loadAd(activity, binder, adPosId, ad, null, null);
        parent.addView(adapter.getExpressView(ad));
        return true;
    }

    public static void onShowExpress(DrawVideoAdLoader loader, NativeExpressAdWrapper ad, boolean shownBefore, String[] tids) {
        loader.onShowStart(ad, tids[0]);
    }

    public static void onAdClicked(DrawVideoAdLoader loader, NativeExpressAdWrapper ad, boolean clicked, String[] tids) {
        loader.handleAdClicked(ad, clicked, tids);
    }

    public static void onAdShow(DrawVideoAdLoader loader, NativeExpressAdWrapper ad, boolean showed, String[] tids) {
        loader.handleAdShow(ad, showed, tids);
    }

    public static void onLoadError(DrawVideoAdLoader loader, NativeExpressAdWrapper ad, int code, String message, String tid) {
        loader.handleLoadError(code, message, tid);
    }

    public static void onAdLoaded(DrawVideoAdLoader loader, NativeExpressAdWrapper ad, String[] tids) {
        loader.handleAdLoaded(ad, tids);
    }

    /** Later renders of a batch only join the loader's queue. */
    public static AdLoadCallback createLoadCallback(DrawVideoAdLoader loader, NativeExpressAdWrapper first) {
        return new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad, Object owner) {
                loader.getCurrentQueue().offer(ad, false);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
    }

    public static Object getLoadContext(DrawVideoAdLoader loader) {
        return loader;
    }
}
