package app.core.ad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdWrapper extends AdWrapper<TTRewardVideoAd> {

    public RewardVideoAdWrapper(TTRewardVideoAd ad) {
        super(ad);
    }

    @Override
    public String getRequestId() {
        // The request id is cached once found. While it is null or empty (no extra info, or no id
        // in it yet), each call retries.
        if (TextUtils.isEmpty(requestId) && ad.getMediaExtraInfo() != null) {
            requestId = (String) ad.getMediaExtraInfo().get("request_id");
        }
        return requestId;
    }
}
