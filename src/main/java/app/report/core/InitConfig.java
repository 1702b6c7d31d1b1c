/*
 * Holds the init config values returned by the server or read back from cache. fromJson maps the
 * short JSON keys to fields; optString yields an empty string for any absent key.
 */
package app.report.core;

import org.json.JSONObject;

public class InitConfig {
    public String mediaAccount;
    public String channel;
    public String cpId;
    public String appId;
    public String channelId;
    public String content;

    public static InitConfig fromJson(JSONObject object) {
        InitConfig config = new InitConfig();
        config.mediaAccount = object.optString("ma");
        config.channel = object.optString("channel");
        config.cpId = object.optString("cpid");
        config.appId = object.optString("aid");
        config.channelId = object.optString("cid");
        config.content = object.optString("content");
        return config;
    }
}
