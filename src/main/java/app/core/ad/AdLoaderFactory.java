/*
 * Maps a Pid config's type string to the matching ad loader, each built from that same config.
 * Unknown types are logged as a warning and give null, so callers must check the result.
 */
package app.core.ad;

import com.milavia.ad.sdk.FunAdType;

import config.SspConfig;
import core.AdLoader;
import core.AdLoaderCreator;
import util.LogUtils;

public class AdLoaderFactory implements AdLoaderCreator {

    @Override
    public AdLoader createAd(SspConfig.Pid conf) {
        // A null conf.type throws NullPointerException here, since a string switch calls hashCode
        // on its value.
        switch (conf.type) {
            case "csjBannerExpress":
                return new BannerExpressAdLoader(conf);
            case "csjBannerNative":
                // The banner-native and fullscreen loaders also take a FunAdType made by
                // FunAdType.c from this config and an AdType; the other loaders take only the
                // config.
                return new BannerNativeAdLoader(FunAdType.c(conf, FunAdType.AdType.BANNER), conf);
            case "csjSplash":
                return new DefaultSplashAdLoader(conf);
            case "csjSplashExpress":
                return new SplashAdLoader(conf);
            case "csjNative":
                return new NativeAdLoader(conf);
            case "csjDrawNative":
                return new DrawNativeAdLoader(conf);
            case "csjNativeExpress":
                return new NativeExpressAdLoader(conf);
            case "csjInterstitialExpress":
                return new InterstitialExpressAdLoader(conf);
            case "csjInterstitial2":
                return new Interstitial2AdLoader(conf);
            case "csjRewardVideo":
                return new RewardVideoAdLoader(conf);
            case "csjDrawVideo":
                return new DrawVideoAdLoader(conf);
            case "csjFullscreenVideo":
                return new FullScreenVideoAdLoader(FunAdType.c(conf, FunAdType.AdType.FULL_SCREEN), conf);
            default:
                LogUtils.warn("Not supported pid.type:%s", conf.type);
                return null;
        }
    }

}
