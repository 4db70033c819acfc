/*
 * Turns a positioned hazard annotation into an IncidentInfo, adding the remaining distance that
 * the caller supplies.
 */
package navigation.guidance

import app.tracking.DistanceUiState

fun SegmentAnnotatorDataWithIdentifier.toIncidentInfo(remainingDistance: DistanceUiState?): IncidentInfo {
    // The arguments are positional, so their order must match IncidentInfo's constructor: route,
    // then step, then leg index.
    return IncidentInfo(
        routeIndex,
        stepIndex,
        legIndex,
        remainingDistance,
        segmentAnnotatorData.notificationType,
        segmentAnnotatorData.needsConfirmation,
        segmentAnnotatorData.id
    )
}
