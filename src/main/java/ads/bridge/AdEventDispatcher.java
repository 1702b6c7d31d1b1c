/*
 * Turns ad lifecycle events into calls on AdEventListener. Each override first lets
 * DefaultAdEventHandler pass the short form of the event to the callback. Then, if the callback is
 * an AdEventListener, it reads values out of the extras map with the typed getters at the bottom
 * of the class and calls the matching detailed listener method or methods. The getters never throw
 * on a null map, a missing key or a malformed value. Because of this order, the plain callback
 * method always runs before the detailed one.
 */
package ads.bridge;

import android.text.TextUtils;

import java.util.Map;

import m4.AdRequestOptions;
import v4.AdInstance;
import w4.AdLogger;

public class AdEventDispatcher extends DefaultAdEventHandler {
   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public void onShow(AdRequestOptions callback, String sid, String aid, String iid, AdInstance adInstance, Map<String, String> extras) {
      // The super call runs first, so the plain callback method fires before the detailed ones. On
      // an AdEventListener those plain methods are empty finals, so only the detailed calls below
      // have any effect there.
      super.onShow(callback, sid, aid, iid, adInstance, extras);
      if(callback instanceof AdEventListener) {
         // When a key is missing, each value falls back: empty string, rvn 0.0, bid false and
         // subBid -1. So the listener gets values even when extras is null.
         String requestId = this.getString("p_req_id", extras);
         String tid = this.getString("tid", extras);
         String subAid = this.getString("subAid", extras);
         String tag = this.getString("type", extras);
         double rvn = this.getDouble("rvn", extras, 0.0D);
         boolean bid = this.getBoolean("bid", extras, false);
         int subBid = this.getInt("subBid", extras, -1);
         AdEventListener listener = (AdEventListener)callback;
         AdLogger.log("-RipperCallBack show sid : %s, pid : %s, listener : %s \n thread : %s ", new Object[]{sid, iid, listener, Thread.currentThread()});
         // onExpose and onAdShown both fire for one show event, in this order. onAdShown gets a
         // smaller set of values plus the AdInstance itself.
         listener.onExpose(sid, aid, iid, tid, requestId, rvn, bid, subAid, subBid, tag);
         listener.onAdShown(sid, tag, aid, bid, rvn, adInstance);
      }

   }

   @Override
   public void onComplete(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      super.onComplete(callback, sid, aid, iid, extras);
      if(callback instanceof AdEventListener) {
         // Only type and tid are taken from extras here; completion carries no revenue or bidding
         // values.
         String tag = this.getString("type", extras);
         String tid = this.getString("tid", extras);
         ((AdEventListener)callback).onAdCompleted(sid, aid, iid, tid, tag);
      }

   }

   @Override
   public void onFail(AdRequestOptions callback, String sid, String aid, String iid, AdInstance adInstance, Map<String, String> extras) {
      super.onFail(callback, sid, aid, iid, adInstance, extras);
      if(callback instanceof AdEventListener) {
         String tid = this.getString("tid", extras);
         String requestId = this.getString("p_req_id", extras);
         // subBid stays -1 when the key is absent or its value is not an integer.
         int subBid = this.getInt("subBid", extras, -1);
         String tag = this.getString("type", extras);
         ((AdEventListener)callback).onAdFailed(sid, aid, iid, tid, requestId, adInstance, subBid, tag);
      }

   }

   @Override
   public void onClick(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      super.onClick(callback, sid, aid, iid, extras);
      if(callback instanceof AdEventListener) {
         String tag = this.getString("type", extras);
         String tid = this.getString("tid", extras);
         ((AdEventListener)callback).onAdClicked(sid, aid, iid, tid, tag);
      }

   }

   @Override
   public void onReward(AdRequestOptions callback, String sid, boolean verified, String aid, int reward, String iid, Map<String, String> extras) {
      super.onReward(callback, sid, verified, aid, reward, iid, extras);
      if(callback instanceof AdEventListener) {
         String requestId = this.getString("p_req_id", extras);
         String tid = this.getString("tid", extras);
         String subAid = this.getString("subAid", extras);
         // The transaction id comes from "p_trs_id". The verified flag and the reward amount come
         // from the parameters, not from extras.
         String transId = this.getString("p_trs_id", extras);
         double rvn = this.getDouble("rvn", extras, 0.0D);
         boolean bid = this.getBoolean("bid", extras, false);
         int subBid = this.getInt("subBid", extras, -1);
         String tag = this.getString("type", extras);
         AdEventListener listener = (AdEventListener)callback;
         AdLogger.log("-RipperCallBack reward sid : %s, pid : %s, listener : %s \n thread : %s ", new Object[]{sid, iid, listener, Thread.currentThread()});
         listener.onRewardGranted(sid, verified, aid, reward, iid, tid, requestId, transId, rvn, bid, subAid, subBid, tag);
      }

   }

   @Override
   public void onLoad(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      super.onLoad(callback, sid, aid, iid, extras);
      if(callback instanceof AdEventListener) {
         String tag = this.getString("type", extras);
         String tid = this.getString("tid", extras);
         ((AdEventListener)callback).onAdLoaded(sid, aid, iid, tid, tag);
      }

   }

   @Override
   public void onClose(AdRequestOptions callback, String sid, String aid, String iid, Map<String, String> extras) {
      super.onClose(callback, sid, aid, iid, extras);
      String tag = this.getString("type", extras);
      if(callback instanceof AdEventListener) {
         String tid = this.getString("tid", extras);
         // Close forwards the revenue and bidding values but not the request id.
         double rvn = this.getDouble("rvn", extras, 0.0D);
         boolean bid = this.getBoolean("bid", extras, false);
         String subAid = this.getString("subAid", extras);
         int subBid = this.getInt("subBid", extras, -1);
         ((AdEventListener)callback).onAdClosed(sid, aid, iid, tid, rvn, bid, subAid, subBid, tag);
      }

   }

   /**
    * Returns defaultValue when extras is null or the value is absent or empty. A value that
    * Double.parseDouble rejects is logged and also yields the default. For example, "1.5" gives
    * 1.5 and "abc" gives defaultValue.
    */
   public final double getDouble(String key, Map<String, String> extras, double defaultValue) {
      double value = defaultValue;
      if(extras != null && !TextUtils.isEmpty(extras.get(key))) {
         try {
            value = Double.parseDouble(extras.get(key));
         } catch (Exception e) {
            AdLogger.error(e);
         }
      }

      return value;
   }

   /**
    * Follows the same fallback rules as getDouble. Integer.parseInt rejects decimals and
    * out-of-range text, so "3.0" or "3000000000" are logged and return defaultValue.
    */
   public final int getInt(String key, Map<String, String> extras, int defaultValue) {
      int value = defaultValue;
      if(extras != null && !TextUtils.isEmpty(extras.get(key))) {
         try {
            value = Integer.parseInt(extras.get(key));
         } catch (Exception e) {
            AdLogger.error(e);
         }
      }

      return value;
   }

   /**
    * Never returns null: a null map, an absent key or an empty value all give an empty string.
    */
   public final String getString(String key, Map<String, String> extras) {
      String value = "";
      if(extras != null && !TextUtils.isEmpty(extras.get(key))) {
         value = extras.get(key);
      }

      return value;
   }

   /**
    * The default applies only when the value is absent or empty. Any other text goes through
    * Boolean.parseBoolean, which gives true only for "true" in any letter case. So "yes" or "1"
    * produce false, not defaultValue.
    */
   public final boolean getBoolean(String key, Map<String, String> extras, boolean defaultValue) {
      boolean value = defaultValue;
      if(extras != null && !TextUtils.isEmpty(extras.get(key))) {
         try {
            value = Boolean.parseBoolean(extras.get(key));
         } catch (Exception e) {
            AdLogger.error(e);
         }
      }

      return value;
   }
}
