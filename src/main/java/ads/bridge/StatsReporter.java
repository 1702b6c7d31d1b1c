/*
 * Contract for mapping an event and platform to an int code, and for reporting an event with a
 * code id, ad type and code.
 */
package ads.bridge;

public interface StatsReporter {
   int getCode(String event, String platform);

   void report(String codeId, String adType, int code, String event);
}
