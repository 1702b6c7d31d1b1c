// Stand-in for the maker's ad SDK CSJ channel config and its builder (b() builder, f(callback), e() build).
package com.milavia.ad.sdk.channel;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class a_2 {
    /** Told how the TT SDK's init, run by FunAdSdk.init, ends. */
    public final TTAdSdk.InitCallback initCallback;

    private a_2(TTAdSdk.InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private TTAdSdk.InitCallback callback;

        public Builder f(TTAdSdk.InitCallback callback) {
            this.callback = callback;
            return this;
        }

        public a_2 e() {
            return new a_2(callback);
        }
    }
}
