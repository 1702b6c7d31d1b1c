/*
 * Drives third-party login against the backend. startAlipayAuth opens an Alipay account-auth flow,
 * and its result goes to onAlipayAuthResult, which on code 9000 sends the bundle's auth_code to
 * login as type 1. login suspends on an OkHttp call and reports success or a mapped error to the
 * AuthCallback. authCallback is shared mutable state that AuthCodeLoginAction reads and then
 * nulls.
 */
package com.tools.pay

import android.app.Activity
import android.os.Bundle
import com.alipay.sdk.app.OpenAuthTask
import com.tencent.mm.opensdk.openapi.IWXAPI
import common.AuthCallback
import common.ApiResponseCallback
import common.formBody
import common.Logger
import api.ApiResponse
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

internal object PayLoginManager {

    var wxApi: IWXAPI? = null
    var authCallback: AuthCallback? = null

    fun onAlipayAuthResult(callback: AuthCallback?, code: Int, msg: String?, bundle: Bundle?) {
        Logger.log("alipay OpenAuthTask result code=$code msg=$msg bundle=$bundle")
        if (code == 9000 && bundle != null) {
            // A missing auth_code becomes an empty string and is still passed to login.
            val authCode = bundle.getString("auth_code") ?: ""
            // Blocks the calling thread until the login request finishes and the callback has been
            // invoked.
            runBlocking { login(1, authCode, callback) }
        } else {
            callback?.onError(
                code,
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
            )
        }
    }

    fun startAlipayAuth(activity: Activity, authInfo: String, callback: AuthCallback?) {
        // authInfo is appended as the query string of the Alipay auth URL.
        val params = mapOf<String, String>("url" to "https://authweb.alipay.com/auth?" + authInfo)
        OpenAuthTask(activity).execute(
            "pay_auth",
            OpenAuthTask.BizType.AccountAuth,
            params,
            { c, m, b -> onAlipayAuthResult(callback, c, m, b) },
            true
        )
    }

    suspend fun login(type: Int, thirdPlatformCode: String, callback: AuthCallback?) {
        // type and code travel in the query string, and the POST body is an empty form.
        val url = "${ApiConfig.baseUrl}/api/v1/user/login?type=$type&thirdPlatformCode=$thirdPlatformCode"
        // The coroutine stays suspended until ApiResponseCallback resumes cont. A null resp falls
        // to the error branch and reports code -1.
        val resp = suspendCancellableCoroutine<ApiResponse<Any>?> { cont ->
            val request = Request.Builder()
                .url(url)
                .post(formBody(emptyMap()))
                .build()
            ApiConfig.client.newCall(request).enqueue(ApiResponseCallback(cont))
        }
        if (resp?.message?.isSuccess == true) {
            callback?.onSuccess()
        } else {
            // The conflict message is chosen only for code 300 together with messageCode "H3016".
            // Every other failure gets the generic login-failed text.
            val loginConflict = resp?.message?.code == 300 &&
                    resp?.message?.messageCode == "H3016"
            val messageRes = when {
                loginConflict -> R.string.pay_sdk_login_conflict
                else -> R.string.pay_sdk_login_fail
            }
            callback?.onError(
                resp?.message?.code ?: -1,
                PaySdk.context.getString(messageRes)
            )
        }
    }
}
