// Stand-in for the Alipay SDK OpenAuthTask (not served): Alipay is not installed (code 4001) unless a test sets `code` and `authCode`.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class OpenAuthTask {
    public static volatile int code = 4001;
    public static volatile String authCode;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int code, String memo, Bundle data);
    }

    public OpenAuthTask(Activity activity) {
    }

    /**
     * Calls back before execute returns, unlike Alipay, which answers later from its app.
     */
    public void execute(String scheme, BizType type, Map<String, String> params, Callback callback, boolean isShowLoading) {
        Bundle data = new Bundle();
        data.putString("auth_code", authCode);
        callback.onResult(code, null, code == 9000 ? data : null);
    }
}
