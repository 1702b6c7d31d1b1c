/*
 * Hooks returned by AdSourceProvider.route: enabled state, preload choice, a per-instance show
 * check, and prepare and release around an instance.
 */
package ads.bridge;

import v4.AdInstance;

public interface AdInstanceCallback {
   boolean isEnabled();

   void prepare(AdInstance adInstance);

   boolean isPreload();

   boolean canShow(AdInstance adInstance);

   void release(AdInstance adInstance);
}
