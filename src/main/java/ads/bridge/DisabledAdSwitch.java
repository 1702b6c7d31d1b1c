/*
 * AdSwitch that always reports disabled; AdModules wires it as disabledSwitch.
 */
package ads.bridge;

public class DisabledAdSwitch implements AdSwitch {
   @Override
   public boolean isEnabled() {
      return false;
   }
}
