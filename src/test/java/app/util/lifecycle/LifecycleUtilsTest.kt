/*
 * Checks that awaitStarted suspends until the lifecycle reaches STARTED. While it waits it
 * registers exactly one observer, and that observer is removed both when it resumes and when its
 * coroutine is cancelled. Launching Unconfined and UNDISPATCHED runs the coroutine on the test
 * thread up to its suspension and resumes it inline when the state changes, so every assertion
 * runs in sequence without waiting.
 */
package app.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.util.lifecycle.LifecycleUtils.awaitStarted
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LifecycleUtilsTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, so the test thread can move the state.
         */
        val registry: LifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun awaitStartedResumesOnStartAndRemovesItsObserver() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        var started = false
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            owner.registry.awaitStarted()
            started = true
        }
        assertFalse(started)
        // While suspended, the wait holds exactly one observer on the registry.
        assertEquals(1, owner.registry.observerCount)
        owner.registry.currentState = Lifecycle.State.STARTED
        // Moving to STARTED resumed the coroutine inline, before this assertion ran.
        assertTrue(started)
        assertTrue(job.isCompleted)
        assertEquals(0, owner.registry.observerCount)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun cancelledWaitRemovesItsObserver() {
        val owner = Owner()
        owner.registry.currentState = Lifecycle.State.CREATED
        val job = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            owner.registry.awaitStarted()
        }
        // Cancelling the suspended wait must unregister its observer at once.
        job.cancel()
        assertEquals(0, owner.registry.observerCount)
    }
}
