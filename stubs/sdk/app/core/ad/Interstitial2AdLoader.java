// Stand-in for the maker's ad SDK CSJ interstitial loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class Interstitial2AdLoader extends CsjAdLoader {
    public Interstitial2AdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.INTERSTITIAL, pid);
    }
}
