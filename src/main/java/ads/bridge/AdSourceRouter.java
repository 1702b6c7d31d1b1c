/*
 * Picks the AdInstanceCallback for a request by checking configuration in a fixed order. An ad
 * type on the disabled list, or a disabled (type, sid) pair, gets the no-op source. Otherwise, if
 * app filtering is on, it returns the source that allows only instances whose package is
 * installed. Otherwise it hands off to a provider built by reflection in the constructor, or
 * returns null when there is none. init only forwards to that provider.
 */
package ads.bridge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.milavia.ad.sdk.FunAdType;
import com.med.plugin.rc.RC;

import java.util.Iterator;
import java.util.Set;

import m4.AdConfig;
import v4.AdInstance;
import w4.AdLogger;

public class AdSourceRouter implements AdSourceProvider {

   /**
    * Reports itself disabled, yet preloads and permits every show; route returns it for blocked
    * types and blocked pairs.
    */
   public final AdInstanceCallback noopSource = new AdInstanceCallback() {
      @Override
      public boolean isEnabled() {
         return false;
      }

      @Override
      public void prepare(AdInstance adInstance) {}

      @Override
      public boolean isPreload() {
         return true;
      }

      @Override
      public boolean canShow(AdInstance adInstance) {
         return true;
      }

      @Override
      public void release(AdInstance adInstance) {}
   };
   /**
    * Both isEnabled and canShow read AdConfig.isAppFilterEnabled() at call time, so changing the
    * flag affects instances that were already routed.
    */
   public final AdInstanceCallback appFilterSource = new AdInstanceCallback() {
      @Override
      public boolean isEnabled() {
         return AdConfig.isAppFilterEnabled();
      }

      @Override
      public void prepare(AdInstance adInstance) {}

      @Override
      public boolean isPreload() {
         return false;
      }

      @Override
      public boolean canShow(AdInstance adInstance) {
         // adInstance must be non-null. A null or empty packageName gives false.
         return AdConfig.isAppFilterEnabled()?AdSourceRouter.isAppInstalled(AdSourceRouter.this, adInstance.packageName):false;
      }

      @Override
      public void release(AdInstance adInstance) {}
   };
   /**
    * Null when the reflective construction failed. In that case route falls through to null and
    * init does nothing.
    */
   public final AdSourceProvider fallback;


   public AdSourceRouter() {
      // Optional plugin provider; stays null if it cannot be created.
      AdSourceProvider provider = null;
      if(!TextUtils.isEmpty("com.med.plugin.rc.RC")) {
         try {
            // Any exception from construction or from the cast to AdSourceProvider is logged and
            // leaves provider null.
            provider = (AdSourceProvider)RC.class.getConstructor(new Class[0]).newInstance(new Object[0]);
         } catch (Exception e) {
            AdLogger.error(e);
         }
      }

      this.fallback = provider;
   }

   @Override
   public AdInstanceCallback route(String sid, FunAdType adType) {
      Set<String> downgrades = AdConfig.getDisabledAdTypes();
      // The value of adType.b() is the key checked against both disabled sets. A null set means
      // nothing is disabled by that rule.
      if(downgrades != null && downgrades.contains(adType.b())) {
         return this.noopSource;
      } else {
         String typeName = adType.b();
         Set<Pair<String, String>> disabledSet = AdConfig.getDisabledSidTypes();
         boolean disabled = false;
         if(disabledSet != null) {
            Iterator<Pair<String, String>> iterator = disabledSet.iterator();

            while(iterator.hasNext()) {
               Pair<String, String> entry = iterator.next();
               // A pair matches as (type, sid): first must equal the type value and second the
               // sid, and null entries are skipped. For example, the pair ("x", "s1") blocks
               // route("s1", t) only when t.b() is "x". sid must be non-null.
               if(entry != null && sid.equals(entry.second) && typeName.equals(entry.first)) {
                  disabled = true;
                  break;
               }
            }
         }

         if(disabled) {
            return this.noopSource;
         } else if(AdConfig.isAppFilterEnabled()) {
            return this.appFilterSource;
         } else {
            // Callers must accept null here.
            return this.fallback != null?this.fallback.route(sid, adType):null;
         }
      }
   }

   /**
    * Looks the package up through the PackageManager of AdConfig's context. An unknown package
    * makes getApplicationInfo throw NameNotFoundException, which is logged and reported as false.
    */
   public static boolean isAppInstalled(AdSourceRouter router, String packageName) {
      boolean installed = false;
      if(!TextUtils.isEmpty(packageName)) {
         PackageManager packageManager = AdConfig.getContext().getPackageManager();

         try {
            if(packageManager.getApplicationInfo(packageName, 0) != null) {
               installed = true;
            }
         } catch (PackageManager.NameNotFoundException e) {
            AdLogger.log("not find app");
         }
      }

      return installed;
   }

   @Override
   public void init(Context context) {
      if(this.fallback != null) {
         this.fallback.init(context);
      }

   }
}
