// Stand-in for the Kuaishou ad SDK native ad (only what the native ad view calls).
package com.kwad.sdk.api;

public interface KsNativeAd {
    String getActionDescription();

    void setDownloadListener(KsAppDownloadListener listener);
}
