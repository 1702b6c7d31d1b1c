/*
 * Provides an abstract FrameLayout that shows one native ad from a FunNativeAd2, either by handing
 * itself to an express callback as the container or by filling its own inflated title, icon,
 * media, logo and action views. Subclasses supply the layout through getLayoutId, which every
 * constructor inflates through init, and choose the logo style through transparentAdLogo. show is
 * the entry point: it sets gravity, picks the express or self-rendered path, calls render for text
 * and images, picks a logo and download listener per ad source, and then wraps this view in a
 * FunNativeView that takes its old place in the parent. The clickViews and creativeViews lists
 * built in init are what the SDK binder receives.
 */
package com.tools.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.FunNativeAd2;
import com.milavia.ad.sdk.FunNativeView;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsNativeAd;
import com.straw.berry.video.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nativead.ExpressAdCallback;
import nativead.AdRequestOptions;
import nativead.NativeAdData;
import nativead.NativeViewBinder;
import nativead.DefaultAdRequestOptions;

abstract class BaseNativeAdView extends FrameLayout {

    /**
     * Root view looked up by R.id.ad_container; this and every other view field stays null when
     * the subclass layout lacks that id, which is why each use is null-checked.
     */
    protected ViewGroup container;
    protected FrameLayout adContent;
    protected ImageView adIcon,adLogo;
    protected TextView adTitleLong;
    protected TextView adTitleShort;
    protected TextView adCreativeBtn;

    /**
     * Views registered with the SDK as click targets; init fills it and strips nulls, and the
     * binder in show returns this same list instance rather than a copy.
     */
    protected List<View> clickViews = new ArrayList<>();
    /**
     * Holds only adCreativeBtn when the layout has one, otherwise stays empty; it is handed to the
     * binder as the creative views.
     */
    private List<View> creativeViews = new ArrayList<>();

    public BaseNativeAdView(Context context) {
        super(context);
        init(context);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from init during construction, before subclass field initializers have run, so an
     * override must return a constant resource id and must not read subclass fields.
     */
    protected abstract int getLayoutId();

    /**
     * Inflates the layout with this view as parent and attaches it, then finds each optional view.
     * removeAll with a singleton null list strips every entry whose id was absent, so the SDK
     * never receives null views. The logo starts hidden until show or showAdLogo picks a source.
     */
    protected void init(Context context) {
        inflate(context, getLayoutId(), this);
        container = findViewById(R.id.ad_container);
        adTitleLong = findViewById(R.id.ad_title_long);
        adContent = findViewById(R.id.ad_content);
        adTitleShort = findViewById(R.id.ad_title_short);
        adCreativeBtn = findViewById(R.id.ad_creative);
        adIcon = findViewById(R.id.ad_icon);
        adLogo = findViewById(R.id.ad_logo);
        clickViews.add(container);
        clickViews.add(adCreativeBtn);
        clickViews.add(adTitleLong);
        clickViews.add(adContent);
        clickViews.add(adTitleShort);
        creativeViews.add(adCreativeBtn);
        clickViews.removeAll(Collections.<View>singletonList(null));
        creativeViews.removeAll(Collections.<View>singletonList(null));
        if (adLogo!=null) {
            adLogo.setVisibility(GONE);
        }
    }

    /**
     * @return true - 使用透明底色的广告icon
     */
    protected abstract boolean transparentAdLogo();

    /**
     * 广告显示后调用
     *
     * @param adSource 广告服务商标签
     */
    protected void onNativeRendered(String adSource) {
    }

    /**
     * Finds the Activity behind the context and returns false when there is none or it is
     * finishing or destroyed; render checks this before each Glide load, since Glide rejects a
     * destroyed Activity.
     */
    public boolean isActivityAlive() {
        Activity activity = scanForActivity(this.getContext());
        return (null != activity && !activity.isFinishing() && !activity.isDestroyed());
    }

    /**
     * Fills text, icon, action label and media from adData; a null adData leaves every view
     * unchanged.
     */
    protected void render(NativeAdData adData) {
        if (adData == null) {
            return;
        }
        if (this.adIcon != null && isActivityAlive()) {
            String iconUrl = adData.getIconUrl();
            // Falls back to the first image when the icon URL is null or empty, so an ad that only
            // has images still shows an icon.
            if (TextUtils.isEmpty(iconUrl) && adData.getImageUrls() != null && adData.getImageUrls().size() > 0) {
                iconUrl = adData.getImageUrls().get(0);
            }
            Glide.with(this.adIcon).load(iconUrl).into(this.adIcon);
        }
        // Null title or description become empty strings so the length comparison below cannot
        // throw.
        String title = "";
        String description = "";
        if (adData.getTitle() != null) {
            title = adData.getTitle();
        }
        if (adData.getDescription() != null) {
            description = adData.getDescription();
        }
        // 较长的文字显示在长标题中
        if (title.length() <= description.length()) {
            String temp = title;
            title = description;
            description = temp;
        }
        if (this.adTitleLong != null) {
            this.adTitleLong.setText(title);
        }
        if (this.adTitleShort != null) {
            this.adTitleShort.setText(description);
        }

        if (this.adCreativeBtn != null) {
            // Download and dial get their own labels; every other interaction type gets the
            // browser label. For csj and ks ads, show later lets a download listener overwrite
            // this text.
            if (adData.getInteractionType() == FunNativeAd.InteractionType.TYPE_DOWNLOAD) {
                this.adCreativeBtn.setText(R.string.ad_interaction_type_download);
            }
            else if (adData.getInteractionType() == FunNativeAd.InteractionType.TYPE_DIAL) {
                this.adCreativeBtn.setText(R.string.ad_interaction_type_dial);
            }
            else {
                this.adCreativeBtn.setText(R.string.ad_interaction_type_browser);
            }
        }

        if (this.adContent != null) {
            // A media view supplied by the ad takes priority; otherwise the first image URL, or
            // the icon URL when there are no images, is loaded centre-cropped into a new
            // ImageView.
            if (adData.getMediaView() != null) {
                this.adContent.removeAllViews();
                View adView = adData.getMediaView();
                this.adContent.addView(adView);
            }
            else {
                String coverImg;
                if (adData.getImageUrls() != null && adData.getImageUrls().size() > 0) {
                    coverImg = adData.getImageUrls().get(0);
                } else {
                    coverImg = adData.getIconUrl();
                }
                if (isActivityAlive()) {
                    ImageView imageView=new ImageView(getContext());
                    // Old children are cleared first so repeated render calls replace the cover
                    // image instead of stacking them.
                    this.adContent.removeAllViews();
                    this.adContent.addView(imageView);
                    Glide.with(imageView).load(coverImg).centerCrop().into(imageView);
                }
            }
        }

    }

    /**
     * Returns the view that now carries the ad: this view for express ads, or the wrapping
     * FunNativeView for self-rendered ads, which callers should use from then on. A null option
     * falls back to DefaultAdRequestOptions.
     */
    public View show(@NonNull FunNativeAd2 ad, String placementId, AdRequestOptions option) {
        if (option == null) {
            option = new DefaultAdRequestOptions();
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // The bottom, centre-horizontal gravity only takes effect inside a FrameLayout parent;
        // another parent's params are kept.
        if (params == null || params instanceof LayoutParams) {
            // Without existing params, match-parent width and wrap-content height are created
            // before the gravity is applied.
            LayoutParams lp = params == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : (LayoutParams) params;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            setLayoutParams(lp);
        }
        // Express ads are drawn by the SDK: the inflated children are removed, the background
        // turns white, and the callback receives this view as container, so no layout field is
        // used on this path and onNativeRendered is not called.
        if (ad.getNativeType()== FunNativeAd2.NativeType.EXPRESS) {
            removeAllViews();
            setBackgroundColor(0xffffffff);
            ExpressAdCallback expressCallback = new ExpressAdCallback(ad);
            expressCallback.setContainer(this);
            ad.show(scanForActivity(getContext()),expressCallback,placementId, option);
            return this;
        }
        NativeAdData data = ad.getNativeAdData();
        // Runs before render; this happens only when the source ads hold no gdt ad.
        if (data.getSourceAds().gdtAd==null) {
            removeGdtLogo();
        }
        render(data);
        // Source ads are checked in the order gdt, csj, ks, baiduFeed, baiduNativeCpu, and the
        // first non-null one decides. gdt keeps logoResId at 0, and no source at all gets the
        // generic logo.
        boolean adLogoTransparent=transparentAdLogo();
        // 按广告服务商设置logo
        String adSource = "";
        int logoResId = 0;
        if (data.getSourceAds().gdtAd != null){
            adSource = "gdtNativeUnified";
        } else if (data.getSourceAds().csjAd != null) {
            adSource = "csjNative";
            logoResId = adLogoTransparent ? R.drawable.csj_ad_logo_transparent : R.drawable.csj_ad_logo;
            // Download-state labels are wired only for csj and ks ads that have an action button
            // and the expected SDK type.
            if (adCreativeBtn != null && data.getSourceAds().csjAd instanceof TTNativeAd) {
                registerCsjCreative((TTNativeAd) data.getSourceAds().csjAd);
            }
        } else if (data.getSourceAds().ksAd != null) {
            adSource = "ksNative";
            logoResId = adLogoTransparent ? R.drawable.ks_ad_logo_transparent : R.drawable.ks_ad_logo;
            if (adCreativeBtn != null && data.getSourceAds().ksAd instanceof KsNativeAd) {
                registerKsCreative((KsNativeAd) data.getSourceAds().ksAd);
            }
        } else if (data.getSourceAds().baiduFeedAd != null) {
            adSource = "baiduFeed";
            logoResId = adLogoTransparent ? R.drawable.baidu_ad_logo_transparent : R.drawable.baidu_ad_logo;
        } else if (data.getSourceAds().baiduNativeCpuAd != null) {
            adSource = "baiduNativeCpu";
            logoResId = adLogoTransparent ? R.drawable.baidu_ad_logo_transparent : R.drawable.baidu_ad_logo;
        } else {
            logoResId = adLogoTransparent ? R.drawable.ad_logo_transparent : R.drawable.ad_logo;
        }
        if (adLogo != null) {
            adLogo.setImageResource(logoResId);
            // A logoResId of 0 occurs only on the gdt branch, so the logo is hidden there and
            // shown for every other source.
            adLogo.setVisibility(logoResId > 0 ? View.VISIBLE : View.GONE);
        }

        // This view is detached while its index and layout params are remembered, because
        // FunNativeView.inflate wraps it and the wrapper must take its place; without a parent the
        // index stays -1 and nothing is re-added.
        ViewGroup oldViewParent = null;
        ViewGroup.LayoutParams layoutParams = null;
        int index = -1;
        if (this.getParent() instanceof ViewGroup) {
            oldViewParent = (ViewGroup) this.getParent();
            layoutParams = this.getLayoutParams();
            index = oldViewParent.indexOfChild(this);
            oldViewParent.removeView(this);
        }
        FunNativeView nativeView = FunNativeView.inflate(getContext(), this);
        // The binder returns the list instances built in init, so views added to clickViews before
        // this call are included.
        NativeViewBinder binder = new NativeViewBinder(ad) {
            @Override
            public List<View> getClickViews() {
                return clickViews;
            }

            @Override
            public List<View> getCreativeViews() {
                return creativeViews;
            }

        };
        binder.setNativeView(nativeView);
        // Runs after the binder has the native view and before the wrapper is re-added at the
        // original index with the original params.
        ad.show(scanForActivity(getContext()), binder, placementId, option);
        if (oldViewParent != null) {
            oldViewParent.addView(nativeView, index, layoutParams);
        }
        // Receives the tag chosen above, which is empty when no known source was found.
        onNativeRendered(adSource);
        return nativeView;

    }

    /**
     * Sets the logo from a source tag such as those chosen in show. "gdtNativeUnified" hides it;
     * "csjNative", "ksNative", "baiduFeed" and "baiduNativeCpu" map to their drawables; any other
     * tag, including empty, shows the generic logo. adSource must not be null, since a switch on a
     * null String throws.
     */
    protected void showAdLogo(@NonNull String adSource) {
        if (adLogo == null) {
            return;
        }
        int logoResId = 0;
        if ("gdtNativeUnified".equals(adSource)) {
            adLogo.setImageResource(logoResId);
            adLogo.setVisibility(View.GONE);
            return;
        }
        boolean adLogoTransparent = transparentAdLogo();
        switch (adSource) {
            case "csjNative":
                logoResId = adLogoTransparent ? R.drawable.csj_ad_logo_transparent : R.drawable.csj_ad_logo;
                break;
            case "ksNative":
                logoResId = adLogoTransparent ? R.drawable.ks_ad_logo_transparent : R.drawable.ks_ad_logo;
                break;
            case "baiduFeed":
            case "baiduNativeCpu":
                logoResId = adLogoTransparent ? R.drawable.baidu_ad_logo_transparent : R.drawable.baidu_ad_logo;
                break;
            default:
                logoResId = adLogoTransparent ? R.drawable.ad_logo_transparent : R.drawable.ad_logo;
                break;
        }
        adLogo.setImageResource(logoResId);
        adLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches a listener that relabels the action button for each download state. The listener is
     * stored as a tag on the button and every callback first checks the tag still holds itself, so
     * once another ad registers its own listener on this button, callbacks from the earlier ad
     * stop changing the label.
     */
    private void registerCsjCreative(TTNativeAd ad) {
        TTAppDownloadListener listener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(R.string.ad_interaction_type_download);
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    // Percent uses long integer division: 30 of 120 bytes gives 30*100/120 = 25
                    // and shows "25/100". A total of 0 or less shows the generic downloading text,
                    // which also avoids dividing by zero.
                    if (totalBytes > 0) {
                        adCreativeBtn.setText(getResources().getString(R.string.ad_interaction_type_downloading, String.format("%s/100", currBytes * 100 / totalBytes)));
                    } else {
                        adCreativeBtn.setText(R.string.ad_interaction_type_downloading_common);
                    }
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    if (totalBytes > 0) {
                        adCreativeBtn.setText(getResources().getString(R.string.ad_interaction_type_downloading, String.format("%s/100", currBytes * 100 / totalBytes)));
                    } else {
                        adCreativeBtn.setText(R.string.ad_interaction_type_downloading_common);
                    }
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(R.string.ad_interaction_type_download);
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(R.string.ad_interaction_type_install);
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(R.string.ad_interaction_type_open);
                }
            }
        };
        adCreativeBtn.setTag(R.id.ad_tag_download_listener, listener);
        ad.setDownloadListener(listener);
    }

    /**
     * Uses the same tag-guarded scheme as registerCsjCreative. The ad's action description, read
     * once here, is the idle and failed label, with the generic download text when it is null or
     * empty.
     */
    private void registerKsCreative(KsNativeAd ad) {
        String actionDescription = ad.getActionDescription();
        KsAppDownloadListener listener = new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    if (TextUtils.isEmpty(actionDescription)) {
                        adCreativeBtn.setText(R.string.ad_interaction_type_download);
                    } else {
                        adCreativeBtn.setText(actionDescription);
                    }
                }
            }

            @Override
            public void onDownloadStarted() {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(getResources().getString(R.string.ad_interaction_type_downloading, "0/100"));
                }
            }

            @Override
            public void onProgressUpdate(int progress) {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    // The SDK's progress value is shown as given, so 40 becomes "40/100".
                    adCreativeBtn.setText(getResources().getString(R.string.ad_interaction_type_downloading, String.format("%s/100", progress)));
                }
            }

            @Override
            public void onDownloadFinished() {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(R.string.ad_interaction_type_install);
                }
            }

            @Override
            public void onDownloadFailed() {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    if (TextUtils.isEmpty(actionDescription)) {
                        adCreativeBtn.setText(R.string.ad_interaction_type_download);
                    } else {
                        adCreativeBtn.setText(actionDescription);
                    }
                }
            }

            @Override
            public void onInstalled() {
                if (adCreativeBtn.getTag(R.id.ad_tag_download_listener) == this) {
                    adCreativeBtn.setText(R.string.ad_interaction_type_open);
                }
            }
        };
        adCreativeBtn.setTag(R.id.ad_tag_download_listener, listener);
        ad.setDownloadListener(listener);
    }

    //这里去掉 广点通的logo
    private void removeGdtLogo() {
        // Removes only the last direct child and only when there are at least two, so a view with
        // a single child keeps it.
        if (getChildCount() > 1) {
            removeViewAt(getChildCount() - 1);
        }
    }

    /**
     * Recursively unwraps ContextWrapper base contexts until an Activity appears; returns null for
     * a null context or when the chain ends in a context that is neither an Activity nor a
     * wrapper.
     */
    private Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
