/*
 * Keeps every activity between onActivityCreated and onActivityDestroyed, so logout can finish all
 * of them; the other lifecycle callbacks do nothing. It sees only activities created after it is
 * registered on the Application.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 会话：记录打开的页面，logout 时全部关闭
 */
object SessionHelper : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun logout() {
        // Loops over a copy so that removals made in onActivityDestroyed cannot change the list
        // during the loop.
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
