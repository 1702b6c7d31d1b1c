// Stand-in for the maker's ad SDK CSJ banner express loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class BannerExpressAdLoader extends CsjAdLoader {
    public BannerExpressAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.BANNER, pid);
    }
}
