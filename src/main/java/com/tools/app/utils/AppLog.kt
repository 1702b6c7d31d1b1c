/*
 * Sends app log lines to android.util.Log. AppLog logs at verbose, debug and error levels under
 * one tag, Logger takes the caller's tag, and LogUtils routes errors through AppLog.
 */
package com.tools.app.utils

import android.util.Log

/** The app's log lines, all under one tag. */
object AppLog {
    private const val TAG = "AppLog"

    fun trace(msg: String, obj: Any?) {
        Log.v(TAG, "$msg $obj")
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}

object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}

object LogUtils {
    fun e(msg: String) {
        AppLog.error(msg)
    }
}
