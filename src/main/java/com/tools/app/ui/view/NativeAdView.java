package com.tools.app.ui.view;

import android.content.Context;

import com.straw.berry.video.R;

/**
 * The app's native ad view: the plain layout native_ad_view with the opaque source logos.
 */
public class NativeAdView extends BaseNativeAdView {

    public NativeAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.native_ad_view;
    }

    @Override
    protected boolean transparentAdLogo() {
        // false keeps the source logos opaque in this layout.
        return false;
    }
}
