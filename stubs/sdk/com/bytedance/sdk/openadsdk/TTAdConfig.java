// Stand-in for the TT (Pangle) ad SDK init config.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * Ignores the flag here; the real builder keeps it.
         */
        public Builder useTextureView(boolean use) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
