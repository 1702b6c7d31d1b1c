/*
 * Base handler that passes each event to the callback's plain method. It drops the extras, the
 * AdInstance and the reward fields. onLoad and onClose pass only the sid. isEnabled reports false.
 */
package ads.bridge;

import m4.AdRequestOptions;
import v4.AdInstance;

import java.util.Map;

public class DefaultAdEventHandler implements AdEventHandler {
   @Override
   public void onLoad(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      // callback must be non-null; every method here dereferences it without a check.
      callback.onLoad(sid);
   }

   @Override
   public void onReward(AdRequestOptions callback, String sid, boolean verified, String aid, int reward, String iid, Map<String, String> extras) {
      // The verified flag and reward amount are not passed to the callback.
      callback.onReward(sid, aid, iid);
   }

   @Override
   public void onClose(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      callback.onClose(sid);
   }

   @Override
   public void onClick(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      callback.onClick(sid, aid, iid);
   }

   @Override
   public void onShow(AdRequestOptions callback, String sid, String aid, String iid, AdInstance adInstance, Map<String, String> extras) {
      callback.onShow(sid, aid, iid);
   }

   @Override
   public void onComplete(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      callback.onComplete(sid, aid, iid);
   }

   @Override
   public void onFail(AdRequestOptions callback, String sid, String aid, String iid, AdInstance adInstance, Map<String, String> extras) {
      callback.onFail(sid, aid, iid);
   }

   @Override
   public boolean isEnabled() {
      return false;
   }
}
