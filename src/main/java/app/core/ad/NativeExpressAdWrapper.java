package app.core.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Same lazy request-id lookup as the other wrappers.
 */
public class NativeExpressAdWrapper extends AdWrapper<TTNativeExpressAd> {

    public NativeExpressAdWrapper(TTNativeExpressAd ad) {
        super(ad);
    }

    /**
     * Retried on each call while the id is empty and the extra info is null.
     */
    @Override
    public String getRequestId() {
        // 从expressAd的Extra数据中取request_id
        if (requestId.isEmpty() && ad.getMediaExtraInfo() != null) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
