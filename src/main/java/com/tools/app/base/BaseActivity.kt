/*
 * Sets edge-to-edge drawing and the status-bar icon style from overridable switches, and offers
 * one reusable loading dialog. onCreate applies both switches right after super.onCreate.
 * showLoading creates the LoadingDialog on first use and reuses it afterwards, and hideLoading
 * only dismisses it.
 */
package com.tools.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import common.LoadingDialog

/**
 * 页面基类：沉浸式与状态栏样式由子类的开关决定，另有加载框
 */
open class BaseActivity : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null

    open fun isImmersiveEnabled() = false
    open fun isToolbarVisible() = true
    open fun isTitleBarHidden() = !isToolbarVisible()
    open fun isStatusBarLightMode() = true
    open fun isStatusBarLight() = isStatusBarLightMode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With immersive on, the decor stops fitting system windows, so content draws behind the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(window, !isImmersiveEnabled())
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isStatusBarLight()
    }

    fun showLoading(msg: String) {
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.setTitle(msg)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
