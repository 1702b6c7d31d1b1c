package app.core.ad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdWrapper extends AdWrapper<TTFullScreenVideoAd> {

    public FullScreenVideoAdWrapper(TTFullScreenVideoAd ad) {
        super(ad);
    }

    @Override
    public String getRequestId() {
        // Taken from the ad's media extra info and cached in requestId. While it is empty and the
        // extra info is null, each call retries.
        if (requestId.isEmpty() && ad.getMediaExtraInfo() != null) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
