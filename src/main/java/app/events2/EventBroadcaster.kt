/*
 * Delivers each sent event, in subscription order, to every callback registered at the moment send
 * starts.
 */
package app.events2

import java.util.concurrent.CopyOnWriteArrayList

class EventBroadcaster<T> {
    @JvmField
    val listeners = CopyOnWriteArrayList<(T) -> Unit>()

    fun send(event: T) {
        listeners.forEach { it(event) }
    }

    fun subscribe(subscriber: (T) -> Unit): (T) -> Unit {
        // The same callback instance is only registered once, so a repeated subscribe is ignored.
        listeners.addIfAbsent(subscriber)
        return subscriber
    }

    fun unsubscribe(subscriber: (T) -> Unit) {
        listeners.remove(subscriber)
    }
}
