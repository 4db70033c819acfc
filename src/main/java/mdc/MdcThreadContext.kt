/*
 * Carries the SLF4J MDC map into coroutines. The map is captured when the element is created, by
 * default as a copy of the creating thread's MDC. It is installed whenever the coroutine runs on a
 * thread, and the thread's earlier map is put back when it leaves.
 */
package mdc

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.slf4j.MDC

class MdcThreadContext(
    val contextMap: Map<String, String>? = MDC.getCopyOfContextMap(),
) : AbstractCoroutineContextElement(Key), ThreadContextElement<Map<String, String>?> {

    companion object Key : CoroutineContext.Key<MdcThreadContext>

    private fun applyContextMap(contextMap: Map<String, String>?) {
        /**
         * A null map, whether captured or restored, means no MDC entries, so the thread's MDC is
         * cleared.
         */
        if (contextMap == null) {
            MDC.clear()
        } else {
            MDC.setContextMap(contextMap)
        }
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: Map<String, String>?) {
        applyContextMap(oldState)
    }

    // Installs this element's map on the thread and returns the previous one so it can be restored.
    override fun updateThreadContext(context: CoroutineContext): Map<String, String>? {
        val oldState = MDC.getCopyOfContextMap()
        applyContextMap(contextMap)
        return oldState
    }
}
