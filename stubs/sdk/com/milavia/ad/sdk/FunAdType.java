// Stand-in for the maker's ad SDK type FunAdType (an ad kind for one placement).
package com.milavia.ad.sdk;

import config.SspConfig;

public class FunAdType {
    public enum AdType { SPLASH, BANNER, NATIVE, INTERSTITIAL, FULL_SCREEN, REWARD, DRAW }

    private final SspConfig.Pid pid;
    private final AdType adType;

    private FunAdType(SspConfig.Pid pid, AdType adType) {
        this.pid = pid;
        this.adType = adType;
    }

    public static FunAdType c(SspConfig.Pid pid, AdType adType) {
        return new FunAdType(pid, adType);
    }

    public AdType a() {
        return adType;
    }

    /** The type name of the placement, as the config names it (e.g. "csjRewardVideo"). */
    public String b() {
        return pid == null ? adType.name() : pid.type;
    }
}
