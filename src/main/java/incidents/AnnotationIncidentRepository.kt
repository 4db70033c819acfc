package incidents

import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

/**
 * Keeps the segment annotators (step notifications) of the current routes and the last one
 * passed, with the distance traveled when it was passed.
 */
interface AnnotationIncidentRepository {
    val segmentAnnotatorsFlow: StateFlow<List<SegmentAnnotatorDataWithIdentifier>>
    val latestPreviousStepNotification: SegmentAnnotatorDataWithIdentifier?
    val latestTraveledDistance: Float?

    fun findAllStepNotifications(
        legIndex: Int,
        routeIndex: Int,
        fromStepIndex: Int
    ): List<SegmentAnnotatorDataWithIdentifier>

    fun markAnnotationConfirmationResponded(id: String)

    fun markAnnotatorNotificationAsTriggered(data: SegmentAnnotatorDataWithIdentifier)

    fun setLatestSegmentAnnotatorData(
        segmentAnnotatorData: SegmentAnnotatorDataWithIdentifier,
        traveledDistance: Float
    )

    fun setSegmentAnnotators(segmentAnnotators: List<SegmentAnnotatorDataWithIdentifier>)
}
