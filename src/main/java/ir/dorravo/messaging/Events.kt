/*
 * The concrete events the SDK sends; each overrides the base Event's id, time, sendPriority and
 * connectionType. The four session-bound kinds also carry sessionId and sessionNum, while
 * SystemEvent carries a MetrixMessage and attributes instead.
 */
package ir.dorravo.messaging

import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.internal.messaging.SendPriority
import ir.dorravo.utils.common.Time

// The event kinds EventCourier creates; each one's type is fixed by its class.

internal class CustomEvent(override val id: String, val sessionId: String, val sessionNum: Int, override val time: Time,
    override val sendPriority: SendPriority, val slug: String, val attributes: Map<String, String>, val metrics: Map<String, Double>,
    override val connectionType: String) : Event() {
    /**
     * A getter with no backing field, so the type comes from the class alone and no constructor
     * argument can change it.
     */
    override val type get() = EventType.CUSTOM
}

/**
 * Unlike CustomEvent, it carries one revenue amount, a currency and an optional orderId instead of
 * attribute and metric maps, though it still has a slug.
 */
internal class Revenue(override val id: String, val sessionId: String, val sessionNum: Int, override val time: Time,
    override val sendPriority: SendPriority, val slug: String, val revenue: Double, val orderId: String?,
    val currency: RevenueCurrency, override val connectionType: String) : Event() {
    override val type get() = EventType.REVENUE
}

internal class SessionStartEvent(override val id: String, val sessionId: String, val sessionNum: Int, override val time: Time,
    override val sendPriority: SendPriority, override val connectionType: String) : Event() {
    override val type get() = EventType.SESSION_START
}

internal class SessionStopEvent(override val id: String, val sessionId: String, val sessionNum: Int, override val time: Time,
    override val sendPriority: SendPriority, val activityLifecycles: List<String>, val duration: Long,
    override val connectionType: String) : Event() {
    override val type get() = EventType.SESSION_STOP
}

/**
 * Shares its simple name with the abstract ir.dorravo.internal.messaging.message.SystemEvent, so
 * code that uses both must qualify or alias one of them.
 */
internal class SystemEvent(override val id: String, override val time: Time, override val sendPriority: SendPriority,
    val messageType: MetrixMessage, val attributes: Map<String, String>, override val connectionType: String) : Event() {
    override val type get() = EventType.METRIX_MESSAGE
}

/** The SDK's own messages sent as system events. */
enum class MetrixMessage { FCM_TOKEN, DEEPLINK_RE_ATTRIBUTION }
