// Stand-in for drake Net (com.drake.net), which no registry serves: a counter ticking on the main looper from start to end, one step per period, optionally stopped with a lifecycle.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * After [initialDelay], [subscribe] blocks get [start], then every [period] the count one step
 * nearer to [end] (down when start > end); when the count reaches [end] the [finish] blocks get it
 * and the ticking stops.
 */
class Interval @JvmOverloads constructor(
    val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    val start: Long = 0,
    private val initialDelay: Long = 0,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private var running = false

    private var count: Long = start

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.toList().forEach { it(this@Interval, count) }
            if (count == end) {
                running = false
                finishers.toList().forEach { it(this@Interval, count) }
                return
            }
            count += if (end >= start) 1 else -1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Starts counting from [start] (restarts when already running). */
    fun start(): Interval {
        handler.removeCallbacks(tick)
        count = start
        running = true
        handler.postDelayed(tick, unit.toMillis(initialDelay))
        return this
    }

    /** Stops the ticking; the finish blocks are not called. */
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Cancels the interval when [lifecycleOwner] reaches [lifeEvent]. */
    @JvmOverloads
    fun life(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        return this
    }
}
