/*
 * Chooses the AdInstanceCallback for a sid and ad type; init receives a Context.
 */
package ads.bridge;

import android.content.Context;

import com.milavia.ad.sdk.FunAdType;

public interface AdSourceProvider {
   AdInstanceCallback route(String sid, FunAdType adType);

   void init(Context context);
}
