/*
 * Returns all step notifications that the incident repository finds for a leg, step and incident
 * index.
 */
package app.navigation.voice

import incidents.AnnotationIncidentRepository

open class StepNotificationsUseCase(private val annotationIncidentRepository: AnnotationIncidentRepository) {

    open fun execute(
        legIndex: Int,
        stepIndex: Int,
        incidentIndex: Int
    ) = annotationIncidentRepository.findAllStepNotifications(
        stepIndex,
        legIndex,
        incidentIndex
    )
}
