// Stand-in for the maker's ad SDK show-time binder of a native ad: a() is the view group the ad is shown in.
package com.milavia.ad.sdk;

import android.view.ViewGroup;

public abstract class a_2 {
    public final FunNativeAd2 ad;

    protected a_2(FunNativeAd2 ad) {
        this.ad = ad;
    }

    public abstract ViewGroup a();
}
