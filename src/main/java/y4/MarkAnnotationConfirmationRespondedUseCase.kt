/*
 * Forwards an annotation id to the incident repository to record that its confirmation was
 * answered.
 */
package y4

import incidents.AnnotationIncidentRepository

class MarkAnnotationConfirmationRespondedUseCase(
    private val annotationIncidentRepository: AnnotationIncidentRepository,
) {
    fun execute(id: String) {
        annotationIncidentRepository.markAnnotationConfirmationResponded(id)
    }
}
