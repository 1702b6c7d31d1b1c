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

        public Pid(Ssp ssp, String type, String codeId, boolean isHorizontal) {
            this.ssp = ssp;
            this.type = type;
            this.codeId = codeId;
            this.isHorizontal = isHorizontal;
        }
    }
}
