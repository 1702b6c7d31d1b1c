// Stand-in for the maker's ad SDK native ad adapter base.
package core;

import android.app.Activity;
import android.view.View;

import com.milavia.ad.sdk.a_2;

import api.AdInteractionListener;
import api.CustomViewBinder;

public abstract class BaseNativeAdAdapter {
    public final NativeAdSource source;

    public BaseNativeAdAdapter(NativeAdSource source) {
        this.source = source;
    }

    public abstract void prepareAd(Activity activity, CustomViewBinder binder, String adPosId, Object ad, NativeAdHolder holder, AdInteractionListener listener);

    public abstract View getExpressView(Object ad);

    public abstract void loadAd(Activity activity, a_2 binder, String adPosId, Object ad, NativeAdHolder holder, AdInteractionListener listener);
}
