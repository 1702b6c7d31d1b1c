// Stand-in for the WeChat OpenSDK BaseReq (not served).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
