/*
 * Adapter through which the native-ad layer shows ads from a DrawVideoAdLoader, each passed in as
 * a NativeExpressAdWrapper. It does no preparation work, and its view comes straight from the
 * wrapped ad. loadAd links the caller's interaction listener to the AdListenerHolder that the
 * loader keeps per wrapper, then reports the show.
 */
package app.core.ad;

import android.app.Activity;
import android.view.View;

import com.milavia.ad.sdk.a_2;

import java.util.HashSet;
import java.util.Set;

import api.AdInteractionListener;
import api.CustomViewBinder;
import core.AdListenerHolder;
import core.BaseNativeAdAdapter;
import core.NativeAdHolder;
import core.NativeAdSource;
import util.LogUtils;

public class DrawVideoAdAdapter extends BaseNativeAdAdapter {

    public final DrawVideoAdLoader owner;
    /**
     * The ads this adapter has shown. Whether an ad is in it is passed to onShowExpress before it
     * is added, so only each ad's first loadAd call passes false.
     */
    public final Set<Object> shown = new HashSet<>();

    public DrawVideoAdAdapter(DrawVideoAdLoader owner, NativeAdSource source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public void prepareAd(Activity activity, CustomViewBinder binder, String adPosId, Object ad, NativeAdHolder holder, AdInteractionListener impReporter) {
    }

    @Override
    public View getExpressView(Object ad) {
        NativeExpressAdWrapper w = (NativeExpressAdWrapper) ad;
        return w.ad.getExpressAdView();
    }

    @Override
    public void loadAd(Activity activity, a_2 binder, String adPosId, Object ad, NativeAdHolder holder, AdInteractionListener impReporter) {
        NativeExpressAdWrapper w = (NativeExpressAdWrapper) ad;

        binder.a();
        // The map entry is put by NativeExpressAdListener.onRenderSuccess, so an ad that has not
        // rendered yet gets no listener and only a warning.
        AdListenerHolder listener = owner.listenerMap.get(w);
        if (listener != null) {
            listener.interactionListener = impReporter;
        } else {
            LogUtils.warn("Can not get correspond listener by csjDrawVideoAd.");
        }

        // The show is reported even when no listener was found.
        DrawVideoAdLoader.onShowExpress(owner, w, shown.contains(w), new String[]{w.tid});
        shown.add(w);
    }
}
