// Stand-in for the TT (Pangle) self-rendered native ad (its creative is the material JSON).
package com.bytedance.sdk.openadsdk;

import org.json.JSONObject;

public class TTNativeAd extends TTAdBase {
    public TTNativeAd(JSONObject material) {
        super(material);
    }
}
