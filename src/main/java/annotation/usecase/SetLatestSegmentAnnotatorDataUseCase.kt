/*
 * Stores an annotator together with a distance in the repository;
 * GetNearestTriggerableAnnotatorUseCase calls it with the chosen annotator and the current
 * location along the route.
 */
package annotation.usecase

import incidents.AnnotationIncidentRepository
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

open class SetLatestSegmentAnnotatorDataUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    open fun execute(segmentAnnotatorData: SegmentAnnotatorDataWithIdentifier, distance: Float) {
        annotationIncidentRepository.setLatestSegmentAnnotatorData(segmentAnnotatorData, distance)
    }
}
