package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Previous states of the [ThreadContextElement]s of a context, collected by
 * [ThreadContextUtils.updateThreadContext] and put back by [ThreadContextUtils.restoreThreadContext].
 */
@PublishedApi
internal class ThreadState(
    @JvmField val context: CoroutineContext,
    n: Int
) {
    /**
     * Both arrays hold n slots, the element count from readState.
     */
    private val values = arrayOfNulls<Any?>(n)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>?>(n)
    private var i = 0

    /**
     * Index i pairs each element with the value it replaced, so append may be called at most n
     * times.
     */
    fun append(element: ThreadContextElement<*>, oldValue: Any?) {
        values[i] = oldValue
        @Suppress("UNCHECKED_CAST")
        elements[i++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // restore in reverse order of installation
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
