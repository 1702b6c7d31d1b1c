/*
 * StatsReporter that does nothing: getCode always returns 0 and report discards its arguments.
 */
package ads.bridge;

public class NoopStatsReporter implements StatsReporter {
   @Override
   public int getCode(String event, String platform) {
      return 0;
   }

   @Override
   public void report(String codeId, String adType, int code, String event) {}
}
