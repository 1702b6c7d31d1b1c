// Stand-in for the WeChat OpenSDK WXAPIFactory (not served): WeChat is not installed and nothing is sent
// unless a test sets `installed`; the requests sent are kept in `sent` for the test to answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WXAPIFactory {
    public static volatile boolean installed;
    public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) { return true; }

            public boolean isWXAppInstalled() { return installed; }

            public boolean sendReq(BaseReq req) { return installed && sent.add(req); }

            // Responses come back only from the WeChat app, which is not here.
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) { return false; }
        };
    }
}
