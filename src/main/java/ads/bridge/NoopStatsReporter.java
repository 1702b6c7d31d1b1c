package ads.bridge;

/**
 * Reporter that discards every event and answers every code lookup with 0.
 */
public class NoopStatsReporter implements StatsReporter {
   @Override
   public int getCode(String event, String code) {
      return 0;
   }

   @Override
   public void report(String code, String adType, int code2, String event) {}
}
