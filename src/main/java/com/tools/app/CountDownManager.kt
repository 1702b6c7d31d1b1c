package com.tools.app

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Counts down on the main thread while the owner lives; the timer stops when the owner is destroyed. */
object CountDownManager {
    fun start(owner: LifecycleOwner, totalMs: Long, intervalMs: Long, tick: (Long) -> Unit, finish: () -> Unit) {
        // totalMs 3000 with intervalMs 1000 ticks with about 3000, 2000 and 1000 ms left, then
        // calls finish.
        val timer = object : CountDownTimer(totalMs, intervalMs) {
            override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)
            override fun onFinish() = finish()
        }.start()
        // Only ON_DESTROY cancels. A stopped owner keeps receiving ticks.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
        })
    }
}
