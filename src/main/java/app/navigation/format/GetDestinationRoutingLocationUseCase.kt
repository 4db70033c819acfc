package app.navigation.format

import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.RoutingLocation

/**
 * UseCase to access the destination routing location StateFlow.
 * This provides the RoutingLocation that the user is navigating to.
 */
open class GetDestinationRoutingLocationUseCase(
    private val routingRepository: RoutingRepository
) {
    /**
     * Returns the StateFlow containing the destination RoutingLocation.
     * Returns null if no destination is set.
     */
    open fun execute(): StateFlow<RoutingLocation?> = routingRepository.destinationRoutingLocationFlow
}
