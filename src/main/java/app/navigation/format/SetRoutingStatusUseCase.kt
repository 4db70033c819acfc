/*
 * Forwards a routing location status to the repository; the class and method are open for
 * overriding.
 */
package app.navigation.format

import navigation.guidance.RoutingLocationStatus
import app.navigation.repository.RoutingRepository

open class SetRoutingStatusUseCase(private val repository: RoutingRepository) {

    open fun execute(status: RoutingLocationStatus) {
        repository.setRoutingLocationStatus(status)
    }
}
