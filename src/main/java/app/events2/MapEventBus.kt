/*
 * Wraps an EventBroadcaster fixed to MapEvent and forwards send, subscribe and unsubscribe to it
 * unchanged.
 */
package app.events2

import taxi.tap30.passenger.domain.entity.MapEvent

class MapEventBus {

    @JvmField
    val broadcaster = EventBroadcaster<MapEvent>()

    fun send(listener: MapEvent) = broadcaster.send(listener)

    /**
     * Returns the same callback so the caller can keep it and pass it to unsubscribe later.
     */
    fun subscribe(subscriber: (MapEvent) -> Unit) = broadcaster.subscribe(subscriber)

    fun unsubscribe(subscriber: (MapEvent) -> Unit) = broadcaster.unsubscribe(subscriber)

}
