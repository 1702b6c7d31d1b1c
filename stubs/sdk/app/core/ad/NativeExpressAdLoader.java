// Stand-in for the maker's ad SDK CSJ native express loader (not served here: its loads answer an error).
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;

public class NativeExpressAdLoader extends CsjAdLoader {
    public NativeExpressAdLoader(SspConfig.Pid pid) {
        super(FunAdType.AdType.NATIVE, pid);
    }
}
