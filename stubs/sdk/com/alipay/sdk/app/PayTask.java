// Stand-in for the Alipay SDK PayTask (not served): every payment is cancelled ("6001") unless a test sets `answer`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    public static volatile Function<String, Map<String, String>> answer =
            orderInfo -> Collections.singletonMap("resultStatus", "6001");

    public PayTask(Activity activity) {
    }

    /**
     * Unlike Alipay's map, this one holds no result or memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.apply(orderInfo);
    }
}
