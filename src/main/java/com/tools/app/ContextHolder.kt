package com.tools.app

import android.app.Application
import android.os.Handler
import android.os.Looper

/** The one holder of the app's context and main-thread handler; App.init sets it first thing. */
object ContextHolder {
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Application
        private set

    /**
     * Created on the first mainHandler() call, bound to the main looper whatever thread calls it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun init(app: Application) {
        appContext = app
    }

    fun mainHandler() = mainHandler
}
