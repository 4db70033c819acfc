/*
 * Keeps a list of handlers for each event definition and calls them when that event is raised.
 * Each definition maps to a lock-free linked list that is created on first subscribe. The list is
 * never removed from the map. Subscribing appends a Subscription node, which is also the handle
 * returned to the caller. Raising walks the list from its head and calls each handler in the order
 * it was added. Disposing a handle or calling unsubscribe unlinks nodes.
 */
package events

import io.ktor.events.EventDefinition
import io.ktor.util.internal.LockFreeLinkedListHead as z_2
import io.ktor.util.internal.LockFreeLinkedListNode
import java.util.concurrent.ConcurrentHashMap as c_2
import kotlinx.coroutines.DisposableHandle as h1_2

class Events {
    private val handlers =
        c_2<EventDefinition<*>, z_2>()

    fun <T> raise(
        definition: EventDefinition<T>,
        value: T,
    ) {
        // If no one has ever subscribed to the definition, raising does nothing.
        handlers[definition]?.let {
            var node = it.next as LockFreeLinkedListNode
            var e: Throwable? = null
            // Every handler runs; the first failure is rethrown with later ones suppressed into it.
            while (node != it) {
                if (node is Subscription) {
                    try {
                        // This unchecked cast holds because subscribe only stores handlers typed
                        // for the same definition's T.
                        @Suppress("UNCHECKED_CAST")
                        (node.handler as (T) -> Unit).invoke(value)
                    } catch (ex: Throwable) {
                        if (e == null) {
                            e = ex
                        } else {
                            e.addSuppressed(ex)
                        }
                    }
                }
                node = node.nextNode
            }
            if (e != null) {
                throw e
            }
        }
    }

    /**
     * Disposing the subscription unlinks only this node and leaves the other handlers in place.
     */
    class Subscription(
        val handler: Function1<*, Unit>,
    ) : LockFreeLinkedListNode(),
        h1_2 {
        override fun dispose() {
            remove()
        }
    }

    fun <T> subscribe(
        definition: EventDefinition<T>,
        handler: (T) -> Unit,
    ): h1_2 {
        val subscription = Subscription(handler)
        // computeIfAbsent makes concurrent first subscribers share a single list head.
        handlers.computeIfAbsent(definition) { z_2() }.addLast(subscription)
        return subscription
    }

    fun <T> unsubscribe(
        definition: EventDefinition<T>,
        handler: (T) -> Unit,
    ) {
        handlers[definition]?.let {
            var current = it.next as LockFreeLinkedListNode
            while (current != it) {
                // Handlers match by equality, which for lambdas usually means the same instance.
                // Every matching node is removed, not just the first.
                if (current is Subscription && current.handler == handler) {
                    current.remove()
                }
                current = current.nextNode
            }
        }
    }
}
