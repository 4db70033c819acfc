/*
 * Builds a Moshi adapter factory for the sealed Event type that picks the concrete subclass from
 * the string in each JSON object's "type" field. Each label is the matching EventType constant's
 * toString.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter

import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal object EventAdapterFactory {

    fun build(): JsonAdapter.Factory {
        val eventAdapterFactory = RuntimeJsonAdapterFactory.create(Event::class.java, "type")
        eventAdapterFactory.registerSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
        eventAdapterFactory.registerSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
        eventAdapterFactory.registerSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
        // SystemEvent is labelled with METRIX_MESSAGE rather than a type named after itself.
        eventAdapterFactory.registerSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
        eventAdapterFactory.registerSubtype(Revenue::class.java, EventType.REVENUE.toString())
        return eventAdapterFactory
    }
}
