/*
 * Single-method contract for starting ad setup; AdModules wires DelayedInitializer as its
 * implementation.
 */
package ads.bridge;

public interface AdInitializer {
   void init();
}
