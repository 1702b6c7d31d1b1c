// Stand-in for the maker's ad SDK preferences of request ids.
package app.core.ad;

import android.content.Context;
import android.content.SharedPreferences;

import m4.AdConfig;

public class ReqIdPrefs {
    public static final SharedPreferences prefs = AdConfig.getContext().getSharedPreferences("ad_req_id", Context.MODE_PRIVATE);
}
