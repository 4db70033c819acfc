/*
 * Holds route segment annotations in memory for the incident repository. The list sits in a state
 * flow that observers can collect, and lookups read its current value. The marking methods change
 * flags on matching entries in place without emitting a new list. setSegmentAnnotators replaces
 * the list and clears the latest notification and distance pair, which
 * setLatestSegmentAnnotatorData always sets together.
 */
package app.route.annotator

import navigation.guidance.SegmentAnnotatorDataWithIdentifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import incidents.AnnotationIncidentRepository

open class SegmentAnnotatorStore: AnnotationIncidentRepository {

    override val segmentAnnotatorsFlow = MutableStateFlow<List<SegmentAnnotatorDataWithIdentifier>>(
        emptyList()
    )

    final override var latestPreviousStepNotification: SegmentAnnotatorDataWithIdentifier? = null
        private set

    final override var latestTraveledDistance: Float? = null
        private set

    override fun findAllStepNotifications(
        legIndex: Int,
        routeIndex: Int,
        fromStepIndex: Int
    ): List<SegmentAnnotatorDataWithIdentifier> {
        val stepNotifications = segmentAnnotatorsFlow.value

        return stepNotifications.filter {
            // Keeps steps at or after fromStepIndex on the same route and leg; for example,
            // fromStepIndex 3 returns steps 3 and 4 but not 2.
            legIndex == it.legIndex && fromStepIndex <= it.stepIndex && routeIndex == it.routeIndex
        }
    }

    override fun markAnnotationConfirmationResponded(id: String) {
        val notification = segmentAnnotatorsFlow.value.firstOrNull {
            id == it.segmentAnnotatorData.id
        }

        // Only the first entry with this id changes; an unknown id does nothing.
        notification?.segmentAnnotatorData?.needsConfirmation = false
    }

    override fun markAnnotatorNotificationAsTriggered(data: SegmentAnnotatorDataWithIdentifier) {
        // Matching on trigger, type and event as well as position tells apart several entries on
        // one step; only the first match is flagged.
        val notification = segmentAnnotatorsFlow.value.firstOrNull {
            data.routeIndex == it.routeIndex &&
                    data.legIndex == it.legIndex &&
                    data.stepIndex == it.stepIndex &&
                    data.segmentAnnotatorData.trigger == it.segmentAnnotatorData.trigger &&
                    data.segmentAnnotatorData.notificationType == it.segmentAnnotatorData.notificationType &&
                    data.segmentAnnotatorData.notificationEvent == it.segmentAnnotatorData.notificationEvent
        }

        notification?.segmentAnnotatorData?.isTriggered = true
    }

    override fun setLatestSegmentAnnotatorData(
        segmentAnnotatorData: SegmentAnnotatorDataWithIdentifier,
        traveledDistance: Float
    ) {
        this.latestPreviousStepNotification = segmentAnnotatorData
        this.latestTraveledDistance = traveledDistance
    }

    override fun setSegmentAnnotators(segmentAnnotators: List<SegmentAnnotatorDataWithIdentifier>) {
        segmentAnnotatorsFlow.update {
            segmentAnnotators
        }

        // A new list makes the previous step record stale, so both values return to null.
        this.latestPreviousStepNotification = null
        this.latestTraveledDistance = null
    }
}
