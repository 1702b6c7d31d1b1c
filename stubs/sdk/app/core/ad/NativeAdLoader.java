// Stand-in for the maker's ad SDK CSJ self-render native loader: loads TT native ads; a show reports the
// impression and makes the ad's view report clicks.
package app.core.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.milavia.ad.sdk.FunAdType;

import java.util.List;

import api.AdLoadParams;
import config.SspConfig;

public class NativeAdLoader extends CsjAdLoader {
    public NativeAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.NATIVE, pid);
    }

    @Override
    public void loadAd(Context context, AdLoadParams params, String reqId) {
        adNative.loadNativeAd(new AdSlot.Builder().setCodeId(pid.codeId).build(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                handleLoadError(code, message, reqId);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                for (TTNativeAd ad : ads) {
                    AdWrapper<TTNativeAd> wrapper = new AdWrapper<TTNativeAd>(ad) {
                        @Override
                        public String getRequestId() {
                            return (String) ad.getMediaExtraInfo().get("request_id");
                        }
                    };
                    wrapper.tid = reqId;
                    handleAdLoaded(wrapper, reqId);
                }
            }
        });
    }

    @Override
    public boolean showAd(Activity activity, ViewGroup parent, String adPosId, Object ad) {
        String tid = ((AdWrapper<?>) ad).tid;
        handleAdShow(ad, false, tid);
        parent.setOnClickListener(v -> handleAdClicked(ad, false, tid));
        return true;
    }
}
