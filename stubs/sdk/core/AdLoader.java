// Stand-in for the maker's ad SDK loader interface: loads ads for one pid and shows them.
package core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import api.AdLoadParams;

public interface AdLoader {
    /** Starts a load for the app placement sid; callback hears how it ends. */
    void load(Context context, String sid, AdLoadCallback callback);

    void loadAd(Context context, AdLoadParams params, String reqId);

    boolean showAd(Activity activity, ViewGroup parent, String adPosId, Object ad);

    void release(Object ad);
}
