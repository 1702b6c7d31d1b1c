// Stand-in for the maker's ad SDK self-render data of a native ad.
package nativead;

import android.view.View;

import com.milavia.ad.sdk.FunNativeAd;

import java.util.List;

public class NativeAdData {
    public static class SourceAds {
        public Object gdtAd, csjAd, ksAd, baiduFeedAd, baiduNativeCpuAd;
    }

    private final String title, description, iconUrl;
    private final List<String> imageUrls;
    private final SourceAds sourceAds;

    public NativeAdData(String title, String description, String iconUrl, List<String> imageUrls, SourceAds sourceAds) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrls = imageUrls;
        this.sourceAds = sourceAds;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getIconUrl() { return iconUrl; }
    public List<String> getImageUrls() { return imageUrls; }
    public FunNativeAd.InteractionType getInteractionType() { return FunNativeAd.InteractionType.TYPE_BROWSER; }
    public View getMediaView() { return null; }
    public SourceAds getSourceAds() { return sourceAds; }
}
