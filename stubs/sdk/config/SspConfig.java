// Stand-in for the maker's ad SDK config types: an SSP (ad platform) and one of its placements (Pid).
package config;

public class SspConfig {
    public static class Ssp {
        public final String type;

        public Ssp(String type) {
            this.type = type;
        }
    }

    public static class Pid {
        public final Ssp ssp;
        public final String type;
        public final String codeId;
        public final boolean isHorizontal;
        /** The price (eCPM) the platform pays for one show of this placement. */
        public final double basePrice;

        public Pid(Ssp ssp, String type, String codeId, boolean isHorizontal, double basePrice) {
            this.ssp = ssp;
            this.type = type;
            this.codeId = codeId;
            this.isHorizontal = isHorizontal;
            this.basePrice = basePrice;
        }
    }
}
