// Stand-in for the maker's ad SDK facade and core: each app placement (sid) tries its CSJ pids in order through
// the project's loaders (AdLoaderFactory), and events reach the app through AdModules.eventHandler.
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.milavia.ad.sdk.FunAdType;
import com.milavia.ad.sdk.FunNativeAd2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.queue.BaseAdLoader;
import ads.bridge.AdModules;
import app.core.ad.AdLoaderFactory;
import app.core.ad.AdWrapper;
import config.SspConfig;
import core.AdLoadCallback;
import m4.AdConfig;
import m4.AdRequestOptions;
import nativead.NativeAdData;

public class FunAdSdk {
    public interface SdkInitListener {
        void onStarted();

        void onFinished();
    }

    public interface NativeLoadListener {
        void onLoaded(FunNativeAd2 ad);

        void onError(int code, String message);
    }

    /** The app placements this stand-in serves and their pids, tried in order. */
    public static final Map<String, List<SspConfig.Pid>> sids = new HashMap<>();
    /** Video length in seconds of the last ad shown per pid code id. */
    public static final Map<String, Integer> durations = new HashMap<>();
    public static AdRequestOptions eventListener;
    private static final Map<SspConfig.Pid, BaseAdLoader<Object>> loaders = new HashMap<>();

    static {
        SspConfig.Ssp csj = new SspConfig.Ssp("csj");
        sids.put("reward", Arrays.asList(new SspConfig.Pid(csj, "csjRewardVideo", "rv_1", false, 12.0),
                new SspConfig.Pid(csj, "csjFullscreenVideo", "fs_1", false, 8.0)));
        sids.put("native", Arrays.asList(new SspConfig.Pid(csj, "csjNative", "nt_1", false, 3.0),
                new SspConfig.Pid(csj, "csjDrawVideo", "dv_1", false, 4.0)));
    }

    public static void init(FunInitConfig config, AdRequestOptions listener, SdkInitListener initListener) {
        initListener.onStarted();
        AdConfig.context = config.context;
        eventListener = listener;
        if (!config.skipTTInit) {
            TTAdSdk.init(config.context, new TTAdConfig.Builder().appId(config.appId).build(), config.channelConfig.initCallback);
        }
        AdModules.sourceRouter.init(config.context);
        AdModules.initializer.init();
        initListener.onFinished();
    }

    public static long getDuration(String aid) {
        Integer seconds = durations.get(aid);
        return seconds == null ? 0 : seconds;
    }

    @SuppressWarnings("unchecked")
    private static BaseAdLoader<Object> loader(SspConfig.Pid pid) {
        BaseAdLoader<Object> loader = loaders.get(pid);
        if (loader == null) {
            loader = (BaseAdLoader<Object>) new AdLoaderFactory().createAd(pid);
            loaders.put(pid, loader);
        }
        return loader;
    }

    /** Loads sid's pids in order until one fills; callback hears the ad and its loader, or the last error. */
    public static void loadAd(String sid, AdLoadCallback callback) {
        load(sid, 0, callback);
    }

    private static void load(String sid, int index, AdLoadCallback callback) {
        List<SspConfig.Pid> pids = sids.get(sid);
        BaseAdLoader<Object> loader = loader(pids.get(index));
        loader.load(AdConfig.getContext(), sid, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad, Object owner) {
                if (callback != null) callback.onAdLoaded(ad, owner);
            }

            @Override
            public void onError(int code, String message) {
                if (index + 1 < pids.size()) load(sid, index + 1, callback);
                else if (callback != null) callback.onError(code, message);
            }
        });
    }

    /** Shows a loaded ad of sid, loading one first when none waits. */
    public static void showAd(Activity activity, ViewGroup parent, String sid, AdListener listener) {
        for (SspConfig.Pid pid : sids.get(sid)) {
            BaseAdLoader<Object> loader = loader(pid);
            if (loader.hasPending()) {
                loader.show(activity, parent, loader.poll(), listener);
                return;
            }
        }
        loadAd(sid, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad, Object owner) {
                BaseAdLoader<Object> loader = (BaseAdLoader<Object>) owner;
                loader.show(activity, parent, loader.poll(), listener);
            }

            @Override
            public void onError(int code, String message) {
                listener.onLoadFailed(sid, null, message);
            }
        });
    }

    /** Loads a native ad of sid: express for draw video, else self-rendered with its creative's data. */
    public static void loadNativeAd(String sid, NativeLoadListener listener) {
        loadAd(sid, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad, Object owner) {
                BaseAdLoader<Object> loader = (BaseAdLoader<Object>) owner;
                Object polled = loader.poll();
                if (loader.adType.a() == FunAdType.AdType.DRAW) {
                    listener.onLoaded(new FunNativeAd2(loader, polled, FunNativeAd2.NativeType.EXPRESS, null));
                    return;
                }
                adinfo.AdInfo info = loader.creatives.get(polled);
                NativeAdData.SourceAds sources = new NativeAdData.SourceAds();
                sources.csjAd = ((AdWrapper<?>) polled).ad;
                NativeAdData data = new NativeAdData(info.title, info.description, info.iconUrl,
                        info.imageUrl == null ? null : Arrays.asList(info.imageUrl.split(",")), sources);
                listener.onLoaded(new FunNativeAd2(loader, polled, FunNativeAd2.NativeType.NATIVE, data));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }
}
