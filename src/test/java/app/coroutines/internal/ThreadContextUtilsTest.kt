/*
 * Checks how ThreadContextUtils installs and restores ThreadContextElements for a context with
 * zero, one or several of them. readState gives a marker for none, the element itself for one, and
 * a count for several. updateThreadContext returns the state that restoreThreadContext later takes
 * back. Slot records each restore, so the order of the restores can be asserted.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextUtilsTest {

    /** Holds a value while installed and logs each restore; every instance has a key of its own. */
    private class Slot(val name: String, val log: MutableList<String>) : ThreadContextElement<String> {
        /**
         * A fresh key per instance keeps a, b and c as three separate elements; with a shared key,
         * + would replace one with the next.
         */
        override val key: CoroutineContext.Key<*> = object : CoroutineContext.Key<Slot> {}
        var current = "none"
        override fun updateThreadContext(context: CoroutineContext): String {
            val old = current
            current = name
            return old
        }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "$name<-$oldState"
            current = oldState
        }
    }

    @Test
    fun noElementsGiveTheMarker() {
        // CoroutineName is not a ThreadContextElement, so this context holds none.
        val context = EmptyCoroutineContext + CoroutineName("plain")
        val state = ThreadContextUtils.updateThreadContext(context, null)
        // With nothing to install, the shared marker object itself comes back, and restore accepts
        // it.
        assertSame(ThreadContextUtils.NO_THREAD_ELEMENTS, state)
        ThreadContextUtils.restoreThreadContext(context, state)
    }

    @Test
    fun oneElementKeepsItsOwnState() {
        val log = mutableListOf<String>()
        val a = Slot("a", log)
        val context = CoroutineName("n") + a
        // For a single element, readState returns the element, and the update returns that
        // element's old value "none" directly.
        assertSame(a, ThreadContextUtils.readState(context))
        val state = ThreadContextUtils.updateThreadContext(context, null)
        assertEquals("none", state)
        assertEquals("a", a.current)
        ThreadContextUtils.restoreThreadContext(context, state)
        assertEquals(listOf("a<-none"), log)
    }

    @Test
    fun severalElementsAreRestoredInReverseOrder() {
        val log = mutableListOf<String>()
        val a = Slot("a", log)
        val b = Slot("b", log)
        val c = Slot("c", log)
        val context = a + b + c
        // With several elements, readState returns how many there are, here 3.
        assertEquals(3, ThreadContextUtils.readState(context))
        val state = ThreadContextUtils.updateThreadContext(context, null)
        assertEquals(listOf("a", "b", "c"), listOf(a.current, b.current, c.current))
        ThreadContextUtils.restoreThreadContext(context, state)
        // Restores run from last to first, c, b, a, and each element gets back the old value its
        // own update returned.
        assertEquals(listOf("c<-none", "b<-none", "a<-none"), log)
    }
}
