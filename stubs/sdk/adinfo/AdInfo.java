// Stand-in for the maker's ad SDK creative metadata (what a loaded ad shows).
package adinfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Function;

public class AdInfo {
    public String source, title, description, appName, packageName, downloadUrl, iconUrl, imageUrl,
            videoCoverUrl, videoUrl, clickUrl, deepLinkUrl;

    /** The values f takes from each object of the array, joined with ","; null for a null array. */
    public static String join(JSONArray array, Function<JSONObject, String> f) {
        if (array == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            if (sb.length() > 0) sb.append(',');
            sb.append(f.apply(array.optJSONObject(i)));
        }
        return sb.toString();
    }

    public static class Builder {
        private final AdInfo info = new AdInfo();

        public Builder source(String v) { info.source = v; return this; }
        public Builder title(String v) { info.title = v; return this; }
        public Builder description(String v) { info.description = v; return this; }
        public Builder appName(String v) { info.appName = v; return this; }
        public Builder packageName(String v) { info.packageName = v; return this; }
        public Builder downloadUrl(String v) { info.downloadUrl = v; return this; }
        public Builder iconUrl(String v) { info.iconUrl = v; return this; }
        public Builder imageUrl(String v) { info.imageUrl = v; return this; }
        public Builder videoCoverUrl(String v) { info.videoCoverUrl = v; return this; }
        public Builder videoUrl(String v) { info.videoUrl = v; return this; }
        public Builder clickUrl(String v) { info.clickUrl = v; return this; }
        public Builder deepLinkUrl(String v) { info.deepLinkUrl = v; return this; }
        public Builder extra(Object v) { return this; }

        public AdInfo build() {
            return info;
        }
    }
}
