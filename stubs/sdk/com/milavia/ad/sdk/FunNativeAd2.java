// Stand-in for the maker's ad SDK loaded native ad: express (the loader draws it) or self-rendered (the app draws its data).
package com.milavia.ad.sdk;

import android.app.Activity;

import core.AdLoader;
import nativead.AdRequestOptions;
import nativead.NativeAdData;

public class FunNativeAd2 {
    public enum NativeType { EXPRESS, NATIVE }

    private final AdLoader loader;
    private final Object ad;
    private final NativeType type;
    private final NativeAdData data;

    public FunNativeAd2(AdLoader loader, Object ad, NativeType type, NativeAdData data) {
        this.loader = loader;
        this.ad = ad;
        this.type = type;
        this.data = data;
    }

    public NativeType getNativeType() {
        return type;
    }

    /** Shows the ad in the binder's view group through its loader. */
    public void show(Activity activity, a_2 binder, String placementId, AdRequestOptions options) {
        loader.showAd(activity, binder.a(), placementId, ad);
    }

    public NativeAdData getNativeAdData() {
        return data;
    }
}
