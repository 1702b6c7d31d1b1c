// Stand-in for the maker's ad SDK CSJ banner native loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class BannerNativeAdLoader extends CsjAdLoader {
    public BannerNativeAdLoader(FunAdType adType, SspConfig.Pid pid) {
        super(adType, pid);
    }
}
