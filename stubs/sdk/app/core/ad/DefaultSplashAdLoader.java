// Stand-in for the maker's ad SDK CSJ splash loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class DefaultSplashAdLoader extends CsjAdLoader {
    public DefaultSplashAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.SPLASH, pid);
    }
}
