/*
 * Wraps an optional status listener as a no-argument function that passes status 1 to it each time
 * it is invoked.
 */
package com.tools.app.common

internal class CheckVipCallback : () -> Unit {
    var callback: ((status: Int) -> Unit)? = null

    override fun invoke() {
        notifyVip()
    }

    private fun notifyVip() {
        callback?.invoke(1)
    }
}
