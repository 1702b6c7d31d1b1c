package ads.bridge;

/**
 * An on/off switch of an ad-layer feature.
 */
public interface AdSwitch {
   /**
    * Whether the feature is on; each implementation decides where the value comes from.
    */
   boolean isEnabled();
}
