/*
 * Installs and restores the ThreadContextElements of a coroutine context around code run on a
 * thread. readState folds the context to count such elements. updateThreadContext then takes one
 * of three paths from that result: do nothing, update the single element directly, or record
 * several elements in a ThreadState. restoreThreadContext must receive the returned value back,
 * since its shape picks how restoring is done.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

@PublishedApi
internal object ThreadContextUtils {
    /**
     * Marker state returned when the context holds no [ThreadContextElement];
     * [restoreThreadContext] does nothing for it.
     */
    val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

    /**
     * Fold step where the first matching element is kept as itself, the second turns the result
     * into 2, and each further one adds 1. For example, elements A, B and C give A, then 2, then
     * 3.
     */
    val countAll: (Any?, Element) -> Any? = { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        } else {
            countOrElement
        }
    }

    /**
     * Keeps the first ThreadContextElement seen and ignores later ones, matching the
     * single-element case counted by countAll.
     */
    val findFirst: (ThreadContextElement<*>?, Element) -> ThreadContextElement<*>? = { found, element ->
        found
            ?: if (element is ThreadContextElement<*>) element else null
    }

    val updateState: (ThreadState, Element) -> ThreadState = { state, element ->
        if (element is ThreadContextElement<*>) {
            state.append(
                element,
                // One ThreadState collects the previous state of every element
                element.updateThreadContext(state.context)
            )
        }

        state
    }

    /**
     * oldState must come from updateThreadContext on the same context, since its form chooses
     * among marker, ThreadState and single element.
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState is ThreadState) {
            oldState.restore(context)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, findFirst) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }

    fun readState(context: CoroutineContext): Any {
        // 0 without elements, the element itself when there is one, otherwise the element count
        return context.fold(0, countAll)!!
    }

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        val state = oldState ?: readState(context)
        // Identity comparison with the boxed 0 from readState means no element was found.
        if (state === 0) return NO_THREAD_ELEMENTS
        if (state is Int) {
            return context.fold(ThreadState(context, state), updateState)
        }
        @Suppress("UNCHECKED_CAST")
        val element = state as ThreadContextElement<Any?>
        return element.updateThreadContext(context)
    }
}
