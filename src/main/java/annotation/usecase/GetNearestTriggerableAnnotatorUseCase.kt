package annotation.usecase

import app.navigation.voice.StepNotificationsUseCase
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

/**
 * Use case for finding the most relevant segment annotator to trigger notifications.
 *
 * Among the annotators of the given step that lie ahead and whose trigger fires for
 * the remaining distance, the one with the lowest order factor is chosen.
 */
open class GetNearestTriggerableAnnotatorUseCase(
    private val findAllStepNotificationsUseCase: StepNotificationsUseCase,
    private val setLatestSegmentAnnotatorDataUseCase: SetLatestSegmentAnnotatorDataUseCase
) {

    /**
     * Finds the segment annotator to trigger at the current location.
     *
     * 1. Filter to annotators that haven't been passed yet
     * 2. Keep those whose trigger fires for the remaining distance
     * 3. Select the one with the lowest order factor
     * 4. Store the selection as the latest segment annotator data
     *
     * @param routeIndex Index of the current route
     * @param stepIndex Index of the current navigation step
     * @param legIndex Index of the current route leg
     * @param incidentTriggerGranularity Granularity passed to the trigger check
     * @param currentLocation Current distance traveled along route
     * @return The selected annotator, or null if none should be shown
     */
    open fun execute(
        routeIndex: Int,
        stepIndex: Int,
        legIndex: Int,
        incidentTriggerGranularity: Int,
        currentLocation: Float,
    ): SegmentAnnotatorDataWithIdentifier? {
        val aheadAnnotators = findAllStepNotificationsUseCase.execute(
            routeIndex,
            stepIndex,
            legIndex,
        ).filter {
            // The comparison is strict, so an annotator exactly at the current location counts as
            // passed.
            it.segmentAnnotatorData.notificationEvent.distanceFromBeginningRoute > currentLocation
        }

        // Each value is truncated separately before subtracting, so 1200.9 and 950.7 give 1200 -
        // 950 = 250 rather than 250.2.
        val triggeredNotifiedAnnotators = aheadAnnotators.filter { annotator ->
            val distanceRemaining = annotator
                .segmentAnnotatorData
                .notificationEvent
                .distanceFromBeginningRoute
                .toInt() - currentLocation.toInt()

            annotator.segmentAnnotatorData.trigger.shouldTriggerByDistanceRemaining(
                distanceRemaining,
                incidentTriggerGranularity
            )
        }

        // The lowest orderFactor wins, not the smallest distance. On ties, minByOrNull keeps the
        // first annotator in list order.
        val nearestTriggeredAnnotator = triggeredNotifiedAnnotators.minByOrNull { it.segmentAnnotatorData.trigger.orderFactor }

        // Nothing is stored when no annotator qualifies, so the repository keeps whatever was set
        // before.
        nearestTriggeredAnnotator?.let {
            // The stored distance is the current location at selection time, not the incident's
            // position.
            setLatestSegmentAnnotatorDataUseCase.execute(nearestTriggeredAnnotator, currentLocation)
        }
        return nearestTriggeredAnnotator
    }

}
