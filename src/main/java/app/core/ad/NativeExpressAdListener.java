/*
 * Listener for one express ad out of a draw-video load, sharing a DrawVideoAdLoader.RenderState
 * with the other ads of that load. Show and click callbacks go to the loader with a repeat flag,
 * then to the interaction listener that DrawVideoAdAdapter.loadAd stores in the AdListenerHolder.
 * Render callbacks decide how the whole load is reported: the first success reports the load,
 * later successes go through the saved load callback, and failures count toward an error.
 */
package app.core.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import core.AdListenerHolder;
import core.AdLoadCallback;
import util.LogUtils;

public class NativeExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final DrawVideoAdLoader.RenderState renderState;
    public final DrawVideoAdLoader loader;
    public final AdListenerHolder listener;
    public final TTNativeExpressAd expressAd;
    public final NativeExpressAdWrapper wrapper;
    public boolean showed;
    public boolean clicked;
    public final String codeId;
    public final String posId;

    public NativeExpressAdListener(DrawVideoAdLoader loader, NativeExpressAdWrapper wrapper, String codeId, AdListenerHolder listener, String posId, DrawVideoAdLoader.RenderState renderState, TTNativeExpressAd expressAd) {
        this.loader = loader;
        this.wrapper = wrapper;
        this.codeId = codeId;
        this.listener = listener;
        this.posId = posId;
        this.renderState = renderState;
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.trace();
        DrawVideoAdLoader.onAdClicked(loader, wrapper, clicked, new String[]{codeId});
        clicked = true;
        if (listener.interactionListener != null) {
            listener.interactionListener.onAdClicked(posId, loader.pid.ssp.type, loader.pid.codeId);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        LogUtils.trace();
        DrawVideoAdLoader.onAdShow(loader, wrapper, showed, new String[]{codeId});
        showed = true;
        if (listener.interactionListener != null) {
            listener.interactionListener.onAdShow(posId, loader.pid.ssp.type, loader.pid.codeId);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        LogUtils.trace();
        if (!renderState.rendered) {
            // An error is reported only when every ad in the batch failed before any rendered:
            // with adCount 3, the first two failures just count and the third reports. Once one ad
            // has rendered, failures are ignored.
            if (++renderState.failCount == renderState.adCount) {
                DrawVideoAdLoader.onLoadError(renderState.outer, wrapper, code, msg, wrapper.tid);
            }
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.trace();
        expressAd.setCanInterruptVideoPlay(true);
        // Registering here is what lets DrawVideoAdAdapter.loadAd find this holder, so only
        // rendered ads get an interaction listener.
        loader.listenerMap.put(wrapper, listener);
        if (!renderState.rendered) {
            DrawVideoAdLoader.onAdLoaded(renderState.outer, wrapper, new String[]{wrapper.tid});
            renderState.rendered = true;
            renderState.loadCallback = DrawVideoAdLoader.createLoadCallback(renderState.outer, wrapper);
        } else {
            AdLoadCallback loadCallback = renderState.loadCallback;
            if (loadCallback != null) {
                loadCallback.onAdLoaded(wrapper, DrawVideoAdLoader.getLoadContext(renderState.outer));
            }
        }
    }
}
