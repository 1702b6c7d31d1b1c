package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 订阅事件特定标签的事件
 * @param event 事件标签
 * @param dispatcher 消费者所在协程, 默认UI线程
 * @param minActiveState 当前页面最低状态, 默认[Lifecycle.State.STARTED]
 * @param isSticky 是否接收已过期的事件
 * @param onReceived 事件消费者
 */
fun LifecycleOwner.observeEvent(
    event: Any,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    onReceived: (Any) -> Unit
) {
    // Observers and posters resolve the same FlowBusCore instance through the application-scoped
    // store.
    val eventBus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
    // Non-String events are keyed by class simple name, so two classes with the same simple name
    // in different packages share one key.
    val eventKey = if (event is String) event else event.javaClass.simpleName

    // With sticky false, events posted before this call are not delivered.
    eventBus.observe(
        lifecycleOwner = this,
        key = eventKey,
        minActiveState = minActiveState,
        dispatcher = dispatcher,
        sticky = isSticky,
        onReceived = onReceived
    )
}

/**
 * 指定事件标签发出事件
 * @param event 事件标签
 * @param value 事件内容
 * @param timeMillis 时间(毫秒)
 */
fun postEvent(event: Any, value: Any? = null, timeMillis: Long = 0) {
    val eventBus = ApplicationScopeViewModelProvider.getViewModel(FlowBusCore::class.java)
    // Must match the key rule in observeEvent or the event reaches no observer.
    val eventKey = if (event is String) event else event.javaClass.simpleName

    eventBus.post(
        eventKey,
        value,
        timeMillis
    )
}
