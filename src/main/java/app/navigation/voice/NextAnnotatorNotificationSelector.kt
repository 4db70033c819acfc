/*
 * Picks at most one pending annotator notification for a step and marks it as triggered. The
 * step's notifications are fetched, and only untriggered ones whose event lies beyond the given
 * distance are kept. Each remaining trigger is tested against the gap between its event and the
 * current distance. Among those that qualify, the lowest order factor wins, and the winner's voice
 * type is returned as the navigation instruction.
 */
package app.navigation.voice

import annotation.usecase.MarkAnnotatorAsTriggeredUseCase
import app.navigation13.NavigationInstruction
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

class NextAnnotatorNotificationSelector(
    private val findAllStepNotificationsUseCase: StepNotificationsUseCase,
    private val markAnnotatorNotificationAsTriggeredUseCase: MarkAnnotatorAsTriggeredUseCase
) {
    private fun findNearestNotification(
        annotators: List<SegmentAnnotatorDataWithIdentifier>,
        distanceRemaining: Float,
        maneuverSpeedInMetersPerSecond: Int
    ): SegmentAnnotatorDataWithIdentifier? {
        return annotators
            .filter{annotator -> !annotator.segmentAnnotatorData.isTriggered}
            .filter { annotator -> annotator.segmentAnnotatorData.notificationEvent.distanceFromBeginningRoute > distanceRemaining }
            .filter { annotator ->
                val distance = annotator.segmentAnnotatorData.notificationEvent.distanceFromBeginningRoute
                // Both values are truncated to Int before subtracting. For example, an event at
                // 1250.9 and a distance of 1000.4 give a gap of 250.
                val deltaDistance = distance.toInt() - distanceRemaining.toInt()
                annotator.segmentAnnotatorData.trigger.shouldTriggerByDistanceRemaining(
                    distanceRemaining = deltaDistance,
                    currentSpeed = maneuverSpeedInMetersPerSecond
                )
            }
            .minByOrNull { annotator -> annotator.segmentAnnotatorData.trigger.orderFactor }
    }

    fun execute(
        routeIndex: Int,
        legIndex: Int,
        stepIndex: Int,
        distanceRemaining: Float,
        maneuverSpeedInMetersPerSecond: Int
    ): NavigationInstruction? {
        val annotators = findAllStepNotificationsUseCase.execute(
            routeIndex,
            legIndex,
            stepIndex,
        )
        val annotator = findNearestNotification(
            annotators,
            distanceRemaining,
            maneuverSpeedInMetersPerSecond,
        )


        return annotator?.let {
            // The annotator is marked as triggered before its voice type is returned. When nothing
            // qualifies, nothing is marked and null is returned.
            markAnnotatorNotificationAsTriggeredUseCase.execute(it)
            annotator.segmentAnnotatorData.trigger.voiceType
        }
    }
}
