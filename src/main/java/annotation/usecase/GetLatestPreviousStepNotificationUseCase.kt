/*
 * Exposes the repository's latest previous step notification unchanged; PendingConfirmationUseCase
 * reads it to decide whether a passed annotator still awaits confirmation.
 */
package annotation.usecase

import incidents.AnnotationIncidentRepository
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

open class GetLatestPreviousStepNotificationUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    open fun execute(): SegmentAnnotatorDataWithIdentifier? {
        return annotationIncidentRepository.latestPreviousStepNotification
    }
}
