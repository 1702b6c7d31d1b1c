// Stand-in for the maker's ad SDK CSJ interstitial express loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class InterstitialExpressAdLoader extends CsjAdLoader {
    public InterstitialExpressAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.INTERSTITIAL, pid);
    }
}
