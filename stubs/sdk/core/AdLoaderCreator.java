// Stand-in for the maker's ad SDK loader factory interface.
package core;

import config.SspConfig;

public interface AdLoaderCreator {
    AdLoader createAd(SspConfig.Pid pid);
}
