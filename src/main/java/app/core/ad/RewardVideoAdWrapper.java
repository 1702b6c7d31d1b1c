package app.core.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdWrapper extends AdWrapper<TTRewardVideoAd> {

    public RewardVideoAdWrapper(TTRewardVideoAd ad) {
        super(ad);
    }

    @Override
    public String getRequestId() {
        // The request id is cached once found. While it is empty and the extra info is null, each
        // call retries.
        if (requestId.isEmpty() && ad.getMediaExtraInfo() != null) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
