/*
 * Delegates marking an annotation confirmation as responded, by id, to the annotation incident
 * repository.
 */
package usecase

import incidents.AnnotationIncidentRepository

class MarkAnnotationConfirmationRespondedUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    fun execute(id: String) {
        annotationIncidentRepository.markAnnotationConfirmationResponded(id)
    }
}
