// Stand-in for what the TT (Pangle) ad objects share: the placeholder creative's material JSON and media extras.
package com.bytedance.sdk.openadsdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class TTAdBase {
    private final JSONObject material;
    private final Map<String, Object> extra = new HashMap<>();
    public TTAppDownloadListener downloadListener;

    protected TTAdBase(JSONObject material) {
        this.material = material;
        extra.put("request_id", UUID.randomUUID().toString());
    }

    public JSONObject getMaterialMeta() {
        return material;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
