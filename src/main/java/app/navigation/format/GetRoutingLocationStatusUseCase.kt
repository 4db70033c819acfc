/*
 * Hands out the repository's routing location status StateFlow unchanged; unlike the routes flow,
 * its value is never null.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.RoutingLocationStatus

open class GetRoutingLocationStatusUseCase(
    private val routingRepository: RoutingRepository
) {

    open fun execute(): StateFlow<RoutingLocationStatus> {
        return routingRepository.routingLocationStatus
    }
}
