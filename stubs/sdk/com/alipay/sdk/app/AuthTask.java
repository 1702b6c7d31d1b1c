// Stand-in for the Alipay SDK AuthTask (not served): every sign-in is cancelled ("6001") unless a test sets `answer`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

public class AuthTask {
    public static volatile Function<String, Map<String, String>> answer =
            authInfo -> Collections.singletonMap("resultStatus", "6001");

    public AuthTask(Activity activity) {
    }

    /**
     * Unlike Alipay's map, this one holds no result or memo.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return answer.apply(authInfo);
    }
}
