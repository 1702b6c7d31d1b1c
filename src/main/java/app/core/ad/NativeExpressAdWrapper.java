package app.core.ad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Same lazy request-id lookup as the other wrappers.
 */
public class NativeExpressAdWrapper extends AdWrapper<TTNativeExpressAd> {

    public NativeExpressAdWrapper(TTNativeExpressAd ad) {
        super(ad);
    }

    /**
     * Retried on each call while the id is null or empty (no extra info, or no id in it yet).
     */
    @Override
    public String getRequestId() {
        // 从expressAd的Extra数据中取request_id
        if (TextUtils.isEmpty(requestId) && ad.getMediaExtraInfo() != null) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
