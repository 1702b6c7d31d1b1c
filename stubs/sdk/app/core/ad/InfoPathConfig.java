// Stand-in for the maker's ad SDK config of where a CSJ ad object keeps its creative JSON (a '+' path; '*' calls).
package app.core.ad;

import com.bytedance.sdk.openadsdk.TTAdBase;

public class InfoPathConfig {
    public static String getPath(Object ad) {
        return ad instanceof TTAdBase ? "*getMaterialMeta" : null;
    }
}
