/*
 * Describes one hazard annotation on a route segment: its type, notification event, trigger
 * condition and optional id.
 */
package navigation.guidance

import app.navigation10.RoadHazardType
import app.navigation13.TriggerCondition
import app.navigation6.NotificationEvent

/**
 * needsConfirmation and isTriggered are var, so they can change after creation. Because this is a
 * data class, equals and hashCode change with them.
 */
data class SegmentAnnotatorData(
    val notificationType: RoadHazardType,
    val notificationEvent: NotificationEvent,
    val trigger: TriggerCondition,
    val id: String?,
    var needsConfirmation: Boolean,
    var isTriggered: Boolean
) {
    companion object {
        /**
         * A sample police hazard with no id that is not triggered and needs no confirmation.
         */
        val mock = SegmentAnnotatorData(
            RoadHazardType.POLICE,
            NotificationEvent.mock,
            TriggerCondition.Distance.mock,
            null,
            false,
            false
        )
    }
}
