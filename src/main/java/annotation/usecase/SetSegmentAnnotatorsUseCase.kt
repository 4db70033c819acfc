/*
 * Hands a list of annotators to the repository's setSegmentAnnotators as given, with no filtering,
 * deduplication or ordering done here.
 */
package annotation.usecase

import incidents.AnnotationIncidentRepository
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

open class SetSegmentAnnotatorsUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    open fun execute(segmentAnnotators: List<SegmentAnnotatorDataWithIdentifier>) {
        annotationIncidentRepository.setSegmentAnnotators(segmentAnnotators)
    }
}
