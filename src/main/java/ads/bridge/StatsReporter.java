package ads.bridge;

/**
 * Maps events to codes and reports them.
 */
public interface StatsReporter {
   int getCode(String event, String code);

   void report(String code, String adType, int code2, String event);
}
