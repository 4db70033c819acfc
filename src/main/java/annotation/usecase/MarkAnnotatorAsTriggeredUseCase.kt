/*
 * Forwards one annotator to the repository to be recorded as triggered; the repository decides how
 * that affects later lookups.
 */
package annotation.usecase

import incidents.AnnotationIncidentRepository
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

open class MarkAnnotatorAsTriggeredUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    open fun execute(annotator: SegmentAnnotatorDataWithIdentifier) {
        annotationIncidentRepository.markAnnotatorNotificationAsTriggered(annotator)
    }
}
