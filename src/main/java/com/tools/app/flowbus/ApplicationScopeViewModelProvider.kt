/*
 * Serves as an app-wide ViewModelStoreOwner whose store is never cleared here, so getViewModel
 * returns one shared instance per class, which is how observers and posters reach the same
 * FlowBusCore.
 */
package com.tools.app.flowbus

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tools.app.ContextHolder

// 这是一个生命周期与APPLICATION一致的类, 所有EventBus的emit数据均来自该ViewModel
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
    /**
     * Lazy, so ContextHolder.appContext must be set before the first getViewModel call.
     */
    private val applicationProvider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(ContextHolder.appContext.applicationContext as Application)
        )
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return applicationProvider[modelClass]
    }
}
