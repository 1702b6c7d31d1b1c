// Stand-in for the maker's ad SDK CSJ draw native loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class DrawNativeAdLoader extends CsjAdLoader {
    public DrawNativeAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.DRAW, pid);
    }
}
