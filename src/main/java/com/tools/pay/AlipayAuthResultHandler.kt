/*
 * Turns an AuthResult into either a backend login of type 1 using its auth code or an error on the
 * optional callback, chosen by the status string.
 */
package com.tools.pay

import common.AuthCallback
import model.AuthResult

internal class AlipayAuthResultHandler(
    private val authResult: AuthResult,
    private val callback: AuthCallback?
) {

    suspend fun run() {
        when (authResult.status) {
            "9000" -> {
                val code = authResult.authCode ?: ""
                // Login needs status "9000", resultCode "200" and a non-empty code; a null
                // authCode becomes "" and so fails this check.
                if (authResult.resultCode == "200" && code.isNotEmpty()) {
                    PayLoginManager.login(1, code, callback)
                } else {
                    // A null or non-numeric resultCode is reported as -1; for example resultCode
                    // "403" reports 403.
                    callback?.onError(
                        authResult.resultCode?.toIntOrNull() ?: -1,
                        PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                    )
                }
            }
            // user cancelled the authorization
            "6001" ->
                callback?.onError(-2, PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel))
            else ->
                callback?.onError(
                    authResult.status?.toIntOrNull() ?: -1,
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                )
        }
    }
}
