package ir.dorravo.messaging

import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.utils.common.Time

internal sealed class Event {

    abstract val connectionType: String

    /**
     * A unique identifier for each data point.
     */
    abstract val id: String
    /**
     * Data point tracking time.
     */
    abstract val time: Time
    /**
     * When is the event allowed to be sent?
     * Whenever possible, Immediate, etc.
     */
    abstract val sendPriority: SendPriority
    /**
     * The type of data point to be uploaded to the dashboard.
     */
    abstract val type: EventType

    /**
     * Equality and hash depend only on id, so two events with equal ids count as one in sets and
     * maps, whatever their other fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is Event && this.id == other.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
