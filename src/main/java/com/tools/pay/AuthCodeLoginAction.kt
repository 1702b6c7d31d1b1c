/*
 * Runs a type-0 login with the stored authCallback, then clears it.
 */
package com.tools.pay

internal class AuthCodeLoginAction(private val code: String) {

    suspend fun run() {
        PayLoginManager.login(0, code, PayLoginManager.authCallback)
        PayLoginManager.authCallback = null
    }
}
