package annotation.usecase

import app.navigation.format.DistanceFormatter
import navigation.guidance.IncidentInfo
import navigation.guidance.SegmentAnnotatorDataWithIdentifier
import navigation.guidance.toIncidentInfo

/**
 * Use case for providing incident information at a specific location along the route.
 *
 * Returns the upcoming incident that should be triggered, or otherwise the recently
 * passed incident that still awaits confirmation.
 */
class IncidentInfoProvider(
    private val getNearestAheadAnnotationUseCase: GetNearestTriggerableAnnotatorUseCase,
    private val synthesizeDistanceUseCase: DistanceFormatter,
    private val getLatestPassedIncidentUseCase: PendingConfirmationUseCase
) {
    /**
     * An upcoming incident always wins, and a passed one is consulted only when nothing ahead
     * triggers. Both lookups may write to the repository, because the ahead lookup stores the
     * annotator it selects.
     */
    fun execute(
        routeIndex: Int,
        stepIndex: Int,
        legIndex: Int,
        currentLocation: Float,
        incidentTriggerGranularity: Int
    ): IncidentInfo? {
        val aheadAnnotation = getNearestAheadAnnotationUseCase.execute(
            routeIndex = routeIndex,
            stepIndex = stepIndex,
            legIndex = legIndex,
            incidentTriggerGranularity = incidentTriggerGranularity,
            currentLocation = currentLocation
        )

        // Passed incidents get a null distance text, because there is nothing left to announce a
        // distance to.
        return if (aheadAnnotation != null) buildIncidentInfo(aheadAnnotation, currentLocation)
        else getPassedIncidentInfo(currentLocation)
    }

    /**
     * Builds incident information for an upcoming incident.
     *
     * @param segmentAnnotator The segment annotator containing incident data
     * @param currentLocation Current distance from route start
     * @return IncidentInfo for the upcoming incident
     */
    private fun buildIncidentInfo(
        segmentAnnotator: SegmentAnnotatorDataWithIdentifier,
        currentLocation: Float
    ): IncidentInfo {
        // This is positive, because the ahead lookup keeps only annotators strictly beyond
        // currentLocation. For example, an incident at 1200 with currentLocation 950.5 gives
        // 249.5.
        val distanceToIncident = segmentAnnotator
            .segmentAnnotatorData
            .notificationEvent
            .distanceFromBeginningRoute
            .toFloat() - currentLocation

        return segmentAnnotator.toIncidentInfo(
            synthesizeDistanceUseCase.execute(distanceToIncident)
        )
    }

    /**
     * Retrieves information for a recently passed incident within confirmation distance.
     *
     * @param currentLocation Current distance from route start
     * @return IncidentInfo for the passed incident, or null if none found
     */
    private fun getPassedIncidentInfo(currentLocation: Float): IncidentInfo? =
        getLatestPassedIncidentUseCase.execute(
            currentLocation = currentLocation
        )?.toIncidentInfo(null)

}
