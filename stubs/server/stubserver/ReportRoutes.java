// Stand-in for the report SDK's servers: init (attribution) config, IBU config, event tracking and app upgrade.
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportRoutes {
    /** Attribution content per android id, as an ad platform would have sent it. */
    public static final Map<String, String> attributions = new ConcurrentHashMap<>();
    /** Android ids of IBU users. */
    public static final Set<String> ibuUsers = ConcurrentHashMap.newKeySet();
    /** Every tracked event as received, one batch per upload. */
    public static final List<JSONArray> batches = new CopyOnWriteArrayList<>();
    /** The published release: appvc, appvn, content, force, and the APK's bytes as text. */
    public static volatile JSONObject release;
    public static volatile String apk;

    static void register(StubServer s) {
        s.route("/einit", call -> {
            String content = attributions.get(call.param("anid"));
            return content == null ? "{\"ret\":404}" : new JSONObject().put("ret", 200)
                    .put("data", new JSONObject().put("channel", call.param("channel")).put("content", content)).toString();
        });
        s.route("/ibu", call -> !ibuUsers.contains(call.param("anid")) ? "{\"ret\":404}"
                : new JSONObject().put("ret", 200).put("data", new JSONObject().put("anid", call.param("anid"))).toString());
        s.route("/adtrack", call -> {
            batches.add(new JSONArray(call.body));
            return "{\"ret\":200}";
        });
        s.route("/upgrade", call -> {
            JSONObject r = release;
            if (r == null || r.getInt("appvc") <= Integer.parseInt(call.param("appv"))) return "{\"ret\":204}";
            return new JSONObject().put("ret", 200).put("data", new JSONObject(r.toString()).put("url", s.url() + "/upgrade/apk")).toString();
        });
        s.route("/upgrade/apk", call -> apk);
    }

    public static void clear() {
        attributions.clear();
        ibuUsers.clear();
        batches.clear();
        release = null;
        apk = null;
    }
}
