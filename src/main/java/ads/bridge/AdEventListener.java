/*
 * Callback base that receives decoded event detail through its abstract methods, which
 * AdEventDispatcher calls after reading the extras map. The plain AdRequestOptions methods are
 * final and empty, so subclasses cannot override them. Those plain calls, made first by
 * DefaultAdEventHandler, have no effect on this type.
 */
package ads.bridge;

import m4.AdRequestOptions;
import v4.AdInstance;

public abstract class AdEventListener implements AdRequestOptions {
   public abstract void onAdFailed(String sid, String aid, String iid, String tid, String requestId, AdInstance adInstance, int subBid, String tag);

   public abstract void onAdClosed(String sid, String aid, String iid, String tid, double rvn, boolean bid, String subAid, int subBid, String tag);

   public abstract void onAdLoaded(String sid, String aid, String iid, String tid, String tag);

   public abstract void onExpose(String sid, String aid, String iid, String tid, String requestId, double rvn, boolean bid, String subAid, int subBid, String tag);

   /**
    * Called right after onExpose during the same show dispatch.
    */
   public abstract void onAdShown(String sid, String tag, String aid, boolean bid, double rvn, AdInstance adInstance);

   public abstract void onRewardGranted(String sid, boolean verified, String aid, int reward, String iid, String tid, String requestId, String transId, double rvn, boolean bid, String subAid, int subBid, String tag);

   public abstract void onAdCompleted(String sid, String aid, String iid, String tid, String tag);

   public abstract void onAdClicked(String sid, String aid, String iid, String tid, String tag);

   /**
    * DefaultAdEventHandler calls these plain methods first. For this type they do nothing; the
    * work happens in the abstract methods that the dispatcher calls afterwards.
    */
   @Override
   public final void onFail(String sid, String aid, String iid) {}

   @Override
   public final void onShow(String sid, String aid, String iid) {}

   @Override
   public final void onLoad(String sid) {}

   @Override
   public final void onReward(String sid, String aid, String iid) {}

   @Override
   public final void onClose(String sid) {}

   @Override
   public final void onClick(String sid, String aid, String iid) {}

   @Override
   public final void onComplete(String sid, String aid, String iid) {}
}
