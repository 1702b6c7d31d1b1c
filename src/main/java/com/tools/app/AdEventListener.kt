package com.tools.app

import v4.AdInstance

/**
 * The app's ad event listener, built on the bridge's detailed listener: a show (onAdShown, reached
 * from the dispatcher's onShow) comes to onAdShow with its type tag, ad id, placement and price;
 * the other events are not used by the app.
 */
open class AdEventListener : ads.bridge.AdEventListener() {
    /**
     * Empty by default. Subclasses override just this.
     */
    open fun onAdShow(adType: String?, aid: String?, adAppId: String?, basePrice: Double) {
    }

    override fun onAdShown(sid: String?, tag: String?, aid: String?, bid: Boolean, rvn: Double, adInstance: AdInstance?) {
        // The type tag becomes adType, and the placement sid becomes adAppId. rvn is passed as
        // basePrice, and bid and adInstance are dropped.
        onAdShow(tag, aid, sid, rvn)
    }

    /**
     * The remaining events are no-ops, so subclasses need not override them.
     */
    override fun onAdFailed(sid: String?, aid: String?, iid: String?, tid: String?, requestId: String?, adInstance: AdInstance?, subBid: Int, tag: String?) {}
    override fun onAdClosed(sid: String?, aid: String?, iid: String?, tid: String?, rvn: Double, bid: Boolean, subAid: String?, subBid: Int, tag: String?) {}
    override fun onAdLoaded(sid: String?, aid: String?, iid: String?, tid: String?, tag: String?) {}
    override fun onExpose(sid: String?, aid: String?, iid: String?, tid: String?, requestId: String?, rvn: Double, bid: Boolean, subAid: String?, subBid: Int, tag: String?) {}
    override fun onRewardGranted(sid: String?, verified: Boolean, aid: String?, reward: Int, iid: String?, tid: String?, requestId: String?, transId: String?, rvn: Double, bid: Boolean, subAid: String?, subBid: Int, tag: String?) {}
    override fun onAdCompleted(sid: String?, aid: String?, iid: String?, tid: String?, tag: String?) {}
    override fun onAdClicked(sid: String?, aid: String?, iid: String?, tid: String?, tag: String?) {}
}
