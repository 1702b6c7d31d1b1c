package app.core.ad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdWrapper extends AdWrapper<TTFullScreenVideoAd> {

    public FullScreenVideoAdWrapper(TTFullScreenVideoAd ad) {
        super(ad);
    }

    @Override
    public String getRequestId() {
        // Taken from the ad's media extra info and cached in requestId. While it is null or empty
        // (no extra info, or no id in it yet), each call retries.
        if (TextUtils.isEmpty(requestId) && ad.getMediaExtraInfo() != null) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
