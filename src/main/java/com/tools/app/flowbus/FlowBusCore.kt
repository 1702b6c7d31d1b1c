/*
 * Holds two shared flows per key, created on first use: one that replays nothing and one that
 * replays its latest value to new collectors. post emits each value into both after a delay, and
 * observe collects from one of them, chosen by sticky, while the owner's lifecycle is at least the
 * given state. Both buffers are unbounded, so emit does not wait for slow collectors.
 */
package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The events behind observeEvent/postEvent: per key one plain flow and one that replays the last value. */
class FlowBusCore : ViewModel() {
    private val flows = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyFlows = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * A key that is first seen by post creates both of its flows there.
     */
    private fun flowOf(key: String, sticky: Boolean) = (if (sticky) stickyFlows else flows).getOrPut(key) {
        MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
    }

    fun observe(
        lifecycleOwner: LifecycleOwner,
        key: String,
        minActiveState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onReceived: (Any) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(minActiveState) {
                // Each value reaches onReceived in its own coroutine on the dispatcher, so a slow
                // handler does not hold up collection.
                flowOf(key, sticky).collect { launch(dispatcher) { onReceived(it) } }
            }
        }
    }

    /** An event without a value is delivered as Unit. */
    fun post(key: String, value: Any?, timeMillis: Long) {
        viewModelScope.launch {
            delay(timeMillis)
            // Both flows get the value, so plain and sticky observers of the key each receive it,
            // and the sticky flow keeps it for later observers.
            flowOf(key, false).emit(value ?: Unit)
            flowOf(key, true).emit(value ?: Unit)
        }
    }
}
