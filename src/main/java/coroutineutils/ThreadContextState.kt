/*
 * Records thread context elements with the values they returned, in append order, so restore can
 * hand each value back to its element in reverse.
 */
package coroutineutils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadContextState(
    @JvmField val context: CoroutineContext,
    size: Int,
) {
    /**
     * Restore asserts each slot is set, so exactly size appends must come before it.
     */
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    private var index = 0

    fun append(element: ThreadContextElement<*>, value: Any?) {
        // place to array
        values[index] = value
        @Suppress("UNCHECKED_CAST")
        elements[index++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // restore in reverse order
        for (i in elements.indices.reversed()) {
            val value = values[i]
            val element = elements[i]!!
            element.restoreThreadContext(context, value)
        }
    }
}
