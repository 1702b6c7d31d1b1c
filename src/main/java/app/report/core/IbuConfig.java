package app.report.core;

import org.json.JSONObject;

/** The cached IBU config; having one marks this device as an IBU user. */
public class IbuConfig {
    /**
     * No field of the object is read, so any data gives an empty config.
     */
    public static IbuConfig fromJson(JSONObject object) {
        return new IbuConfig();
    }
}
