/*
 * Resumes a suspended coroutine with block's result on the first ON_RESUME after an ON_PAUSE, or
 * fails it with LifecycleDestroyedException on ON_DESTROY. In either case it unregisters itself
 * first, so a later event cannot resume the continuation a second time. The pause state sits in a
 * shared Ref.BooleanRef.
 */
package com.tools.app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

class ResumeObserver(
    val continuation: CancellableContinuation<Any?>,
    val block: () -> Any?,
    val owner: LifecycleOwner,
    val pausedFlag: Ref.BooleanRef,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            pausedFlag.element = true
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // A resume with no earlier pause, such as the initial one, is ignored.
            if (pausedFlag.element) {
                owner.lifecycle.removeObserver(this@ResumeObserver)
                // Exceptions from block reach the continuation rather than the lifecycle
                // dispatcher.
                continuation.resumeWith(runCatching { block() })
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
            continuation.resumeWithException(LifecycleDestroyedException())
        }
    }
}
