// Stand-in for the maker's ad SDK runtime config (set by FunAdSdk.init; off and empty by default).
package m4;

import android.content.Context;
import android.util.Pair;

import java.util.HashSet;
import java.util.Set;

public class AdConfig {
    public static Context context;
    public static boolean appFilterEnabled;
    public static final Set<String> disabledAdTypes = new HashSet<>();
    public static final Set<Pair<String, String>> disabledSidTypes = new HashSet<>();

    public static boolean isAppFilterEnabled() {
        return appFilterEnabled;
    }

    public static Set<String> getDisabledAdTypes() {
        return disabledAdTypes;
    }

    public static Set<Pair<String, String>> getDisabledSidTypes() {
        return disabledSidTypes;
    }

    public static Context getContext() {
        return context;
    }
}
