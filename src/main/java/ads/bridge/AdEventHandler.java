/*
 * Contract for receiving ad lifecycle events. Each event method gets the callback to notify, three
 * id strings and a map of string extras. Show and fail also carry the AdInstance, and reward also
 * carries a verification flag and an amount.
 */
package ads.bridge;

import m4.AdRequestOptions;
import v4.AdInstance;

import java.util.Map;

public interface AdEventHandler {
   /**
    * DefaultAdEventHandler reports false here and AdEventDispatcher reports true.
    */
   boolean isEnabled();

   void onClick(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras);

   void onClose(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras);

   void onComplete(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras);

   void onFail(AdRequestOptions callback, String sid, String aid, String iid, AdInstance adInstance, Map<String, String> extras);

   void onLoad(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras);

   void onReward(AdRequestOptions callback, String sid, boolean verified, String aid, int reward, String iid, Map<String, String> extras);

   void onShow(AdRequestOptions callback, String sid, String aid, String iid, AdInstance adInstance, Map<String, String> extras);
}
