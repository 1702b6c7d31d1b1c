package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.AuthTask
import common.AuthCallback
import common.Logger
import model.AuthParamResponse
import model.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 支付宝授权（协程）
 *
 * 先请求 GET /api/v1/user/ali/auth/param 获取 authInfo，为空时回调 onError(-3)；
 * 否则在 Activity 上下文中调用授权：包含 auth_type=PURE_OAUTH_SDK 时用 PayLoginManager.startAlipayAuth，否则用 AuthTask。
 *
 * @param activity Activity 上下文（授权需在 Activity 中执行）
 * @param callback 授权回调
 */
suspend fun alipayAuth(activity: Activity, callback: AuthCallback?) {
    val url = ApiConfig.baseUrl + "/api/v1/user/ali/auth/param"
    // The request callback resumes this suspension, so the code below runs only once the parameter
    // call completes; a null parse falls through to the empty-string check.
    val parse = suspendCancellableCoroutine<AuthParamResponse?> { cont ->
        val request = Request.Builder().url(url).get().build()
        ApiConfig.client.newCall(request).enqueue(JsonResponseCallback(cont))
    }
    // A missing response and a missing authInfo both become empty and share error code -3.
    val authInfo = parse?.authInfo ?: ""
    if (authInfo.isEmpty()) {
        withContext(Dispatchers.Main) {
            callback?.onError(-3, PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
        }
        return
    }
    // The pure OAuth path takes over the callback completely and returns, so AlipayAuthResultHandler
    // below is never reached for it.
    if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
        PayLoginManager.startAlipayAuth(activity, authInfo, callback)
        return
    }
    val alipay = AuthTask(activity)
    // The result is delivered on Main because the callback may touch UI.
    val resultMap = withContext(Dispatchers.IO) { alipay.authV2(authInfo, true) }
    val authResult = AuthResult(resultMap, true)
    Logger.log("alipay AuthTask authV2 result $authResult")
    withContext(Dispatchers.Main) {
        AlipayAuthResultHandler(authResult, callback).run()
    }
}
