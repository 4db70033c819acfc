package values

import app.events2.EventBroadcaster

/**
 * A bus for values of one type: every value sent reaches the listeners of the bus at that moment.
 * Subclasses name a bus, e.g. BooleanClaim for an on/off signal.
 */
open class TypedValue<T> {
    private val broadcaster = EventBroadcaster<T>()

    fun send(value: T) {
        broadcaster.send(value)
    }
}
