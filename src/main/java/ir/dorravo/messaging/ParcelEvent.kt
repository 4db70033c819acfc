/*
 * Defines the event shapes stored in a parcel: a sealed base with the id, time, type and
 * connection type that every event carries, plus five concrete kinds for custom events, revenue,
 * session start, session stop and system messages. ParcelEventAdapterFactory builds a
 * RuntimeJsonAdapterFactory keyed on the JSON field "type". It registers each subclass under its
 * EventType's string form. A stored event list can therefore be written out and read back as the
 * right subclasses.
 */
package ir.dorravo.messaging

import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

/** An event as written into a parcel; [ParcelEventAdapterFactory] labels each by its "type". */
sealed class ParcelEvent {
    /**
     * When an event is written, the JSON "type" comes from its class's registered label and
     * overrides this value; on reading, the label chooses the class and then fills this property.
     */
    abstract val type: EventType
    abstract val id: String
    abstract val time: Time
    abstract val connectionType: String
}

class CustomParcelEvent(override val type: EventType, override val id: String, val sessionId: String, val sessionNum: Int,
    override val time: Time, val name: String, val attributes: Map<String, String>, val metrics: Map<String, Double>,
    override val connectionType: String) : ParcelEvent()

class ParcelRevenue(override val type: EventType, override val id: String, val sessionId: String, val sessionNum: Int,
    override val time: Time, val name: String, val revenue: Double, val orderId: String?, val currency: RevenueCurrency,
    override val connectionType: String) : ParcelEvent()

class SessionStopParcelEvent(override val type: EventType, override val id: String, val sessionId: String, val sessionNum: Int,
    override val time: Time, val screenFlow: List<String>, val duration: Long, override val connectionType: String) : ParcelEvent()

class SessionStartParcelEvent(override val type: EventType, override val id: String, val sessionId: String, val sessionNum: Int,
    override val time: Time, override val connectionType: String) : ParcelEvent()

class SystemParcelEvent(override val type: EventType, override val id: String, override val time: Time,
    val messageName: MetrixMessage, val data: Map<String, String>, override val connectionType: String) : ParcelEvent()

internal object ParcelEventAdapterFactory {
    /**
     * Labels are EventType toString values, so already stored parcels read back only while those
     * strings stay the same.
     */
    fun build() = RuntimeJsonAdapterFactory.create(ParcelEvent::class.java, "type")
        .registerSubtype(SessionStartParcelEvent::class.java, EventType.SESSION_START.toString())
        .registerSubtype(SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString())
        .registerSubtype(CustomParcelEvent::class.java, EventType.CUSTOM.toString())
        .registerSubtype(SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString())
        .registerSubtype(ParcelRevenue::class.java, EventType.REVENUE.toString())
}
