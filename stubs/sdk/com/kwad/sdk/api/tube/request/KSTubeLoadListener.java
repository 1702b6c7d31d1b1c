// Stand-in for the Kuaishou SDK's KSTubeLoadListener: the answer to KsTubePage.requestTube.
package com.kwad.sdk.api.tube.request;

public interface KSTubeLoadListener {
    void onError(int errorCode, String errorMsg);

    void onSuccess(KSTubeResult result);
}
