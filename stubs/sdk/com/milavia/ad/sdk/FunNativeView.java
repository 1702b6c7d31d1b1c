// Stand-in for the maker's ad SDK native ad frame: wraps the app's ad view.
package com.milavia.ad.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FunNativeView extends FrameLayout {
    public FunNativeView(Context context) {
        super(context);
    }

    public static FunNativeView inflate(Context context, ViewGroup content) {
        FunNativeView view = new FunNativeView(context);
        view.addView(content);
        return view;
    }
}
