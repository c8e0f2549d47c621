/*
 * Lifecycle extensions: awaitStarted suspends the caller until the lifecycle reaches STARTED, and
 * resetObserver re-registers an observer.
 */
package app.util.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleUtils {

    // Suspends until the lifecycle is at least STARTED
    suspend fun Lifecycle.awaitStarted() {
        // Returns at once when already started, without registering an observer.
        if (this.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }.also {
                    // A newly added observer is brought up to the current state, so onStart also
                    // fires if STARTED was reached in the meantime.
                    this.addObserver(it)
                }
            }
        } finally {
            // Runs after a resume and after a cancellation, so the observer never stays
            // registered.
            observer?.let(this::removeObserver)
        }
    }

    /**
     * Removing and re-adding makes the lifecycle deliver the state events again, up to the current
     * state.
     */
    fun Lifecycle.resetObserver(observer: LifecycleObserver) {
        this.removeObserver(observer)
        this.addObserver(observer)
    }
}
