/*
 * Passes through the repository's latest traveled distance; PendingConfirmationUseCase treats a
 * null result as 0f.
 */
package annotation.usecase

import incidents.AnnotationIncidentRepository

open class GetLatestTraveledDistanceUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    open fun execute(): Float? {
        return annotationIncidentRepository.latestTraveledDistance
    }
}
