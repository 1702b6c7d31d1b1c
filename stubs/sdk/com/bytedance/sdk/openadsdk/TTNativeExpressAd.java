// Stand-in for the TT (Pangle) express (draw video) ad: render() draws a plain view and reports it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class TTNativeExpressAd extends TTAdBase {
    private final View view;
    private ExpressAdInteractionListener listener;

    public TTNativeExpressAd(Context context, JSONObject material) {
        super(material);
        TextView text = new TextView(context);
        text.setText(material.optString("title"));
        view = text;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Reports success at once with a 0 by 0 size, unlike Pangle, whose render ends later and
     * reports the size it drew.
     */
    public void render() {
        listener.onRenderSuccess(view, 0, 0);
    }

    public View getExpressAdView() {
        return view;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }
}
