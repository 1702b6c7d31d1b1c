// Stand-in for the Kuaishou SDK's KsScene and its Builder: the placement id of a request.
package com.kwad.sdk.api;

public class KsScene {
    public final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
