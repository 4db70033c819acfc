package app.navigation.format

import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.RoutingLocation

/**
 * UseCase responsible for providing access to the origin routing location.
 * This wraps the RoutingRepository's originRoutingLocationFlow StateFlow.
 */
class GetOriginRoutingLocationUseCase(
    private val routingRepository: RoutingRepository
) {
    fun execute(): StateFlow<RoutingLocation?> {
        // The value may be null. New collectors get the current origin first, then later updates.
        return routingRepository.originRoutingLocationFlow
    }
}
