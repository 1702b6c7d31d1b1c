// Stand-in for the maker's ad SDK init config.
package ads;

import android.content.Context;

import com.milavia.ad.sdk.channel.a_2;

public class FunInitConfig {
    public Context context;
    public String appName, appId, channel;
    public boolean skipGdtInit, skipHwInit, skipTTInit, skipKsInit;
    public a_2 channelConfig;

    public static class Builder {
        private final FunInitConfig config = new FunInitConfig();

        public Builder(Context context) {
            config.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setAppName(String v) { config.appName = v; return this; }
        public Builder setAppId(String v) { config.appId = v; return this; }
        public Builder setChannel(String v) { config.channel = v; return this; }
        public Builder setSkipGdtInit(boolean v) { config.skipGdtInit = v; return this; }
        public Builder setSkipHwInit(boolean v) { config.skipHwInit = v; return this; }
        public Builder setSkipTTInit(boolean v) { config.skipTTInit = v; return this; }
        public Builder setSkipKsInit(boolean v) { config.skipKsInit = v; return this; }
        public Builder setChannelConfig(a_2 v) { config.channelConfig = v; return this; }

        public FunInitConfig build() {
            return config;
        }
    }
}
