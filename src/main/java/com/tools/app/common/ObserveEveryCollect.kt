package com.tools.app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

// Passes every emitted value of the selected property to action, including repeats
suspend fun <T, A> Flow<T>.observeEveryCollect(
    prop1: KProperty1<T, A>,
    action: (A) -> Unit
) {
    // Unlike observe, repeated equal values still reach action. This suspends until the flow
    // completes, and a newer value cancels a still-running action.
    map { prop1.get(it) }.collectLatest { action(it) }
}
