/*
 * Turns the five AdListener callbacks into argument-free hooks for subclasses, dropping the place,
 * source and extra values; the callbacks are final, so subclasses can react only through the
 * hooks.
 */
package com.tools.app.common

import ads.AdListener

open class AdCallbackAdapter : AdListener {
    final override fun onLoadFailed(placeId: String?, adSourceId: String?, extra: String?) {
        onAdLoadFail()
    }

    final override fun onShow(placeId: String?, adSourceId: String?, extra: String?) {
        onImpression()
    }

    final override fun onClose(placeId: String?) {
        onDismiss()
    }

    final override fun onReward(placeId: String?, adSourceId: String?, extra: String?) {
        onAdReward()
    }

    final override fun onError(placeId: String?) {
        onAdError()
    }

    open fun onAdError() {
        AdHelper.dismissLoadingDialog()
    }

    /**
     * An override that skips super leaves AdHelper's loading dialog open.
     */
    open fun onAdLoadFail() {
        AdHelper.dismissLoadingDialog()
    }

    open fun onAdReward() {
    }

    open fun onImpression() {
    }

    open fun onDismiss() {
    }

    var ratio: Double = -1.0
}
