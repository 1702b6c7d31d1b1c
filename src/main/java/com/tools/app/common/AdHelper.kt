/*
 * Wraps ad SDK calls for two slot ids, reward and native. showRewardVideo puts up a non-cancelable
 * progress dialog, then shows the reward ad with a listener that delegates every callback to the
 * caller's but first dismisses the dialog on onShow. The lambda overload adapts a plain reward
 * action through AdCallbackAdapter. loadAndShowNative fills a container with a NativeAdView once a
 * native ad loads, and leaves the container as it is on error.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import ads.AdListener
import ads.FunAdSdk
import com.milavia.ad.sdk.FunNativeAd2
import com.tools.app.ui.view.NativeAdView

/** The app's ad calls: the reward video (with a loading dialog until it shows) and native ads in a container. */
object AdHelper {
    const val SID_REWARD = "reward"
    const val SID_NATIVE = "native"

    private var loadingDialog: Dialog? = null

    fun preloadRewardVideo() {
        FunAdSdk.loadAd(SID_REWARD, null)
    }

    fun showRewardVideo(activity: Activity, listener: AdListener) {
        // loadingDialog is one shared slot, so a second call replaces the reference, and
        // dismissLoadingDialog reaches only the newest dialog.
        loadingDialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
        FunAdSdk.showAd(activity, null, SID_REWARD, object : AdListener by listener {
            override fun onShow(placeId: String?, adSourceId: String?, extra: String?) {
                dismissLoadingDialog()
                listener.onShow(placeId, adSourceId, extra)
            }
        })
    }

    /** onReward runs when the video has earned its reward. */
    fun showRewardVideo(activity: Activity, onReward: () -> Unit) {
        showRewardVideo(activity, object : AdCallbackAdapter() {
            override fun onAdReward() = onReward()
        })
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun loadAndShowNative(container: ViewGroup) {
        FunAdSdk.loadNativeAd(SID_NATIVE, object : FunAdSdk.NativeLoadListener {
            override fun onLoaded(ad: FunNativeAd2) {
                val view = NativeAdView(container.context)
                // Clearing first keeps a single ad in the container when it is loaded again.
                container.removeAllViews()
                container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                view.show(ad, SID_NATIVE, null)
            }

            override fun onError(code: Int, message: String?) {
            }
        })
    }
}
