/*
 * Holds one shared instance of each bridge component, created when the class is first loaded.
 * Callers reach the implementations only through these interface-typed fields.
 */
package ads.bridge;

public class AdModules {
   public static final AdSwitch disabledSwitch = new DisabledAdSwitch();
   public static final AdEventHandler eventHandler = new AdEventDispatcher();
   public static final AdInitializer initializer = new DelayedInitializer();
   public static final AdSourceProvider sourceRouter = new AdSourceRouter();
   public static final StatsReporter statsReporter = new NoopStatsReporter();
}
