/*
 * Builds a service-select analytics event from the current user id and the service name passed in.
 */
package app.superapp.usecase

import superapp.analytics.events.superAppServiceSelectEvent
import task.IntTask

class ServiceSelectTracker(private val userIdUseCase: IntTask) {
    fun execute(serviceName: String) {
        superAppServiceSelectEvent(
            userId = userIdUseCase.execute(),
            serviceName = serviceName
        )
    }
}
