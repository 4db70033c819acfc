package app.navigation.format

import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * UseCase for accessing the remaining route geometry.
 */
open class GetRemainingRouteGeometryUseCase(
    private val routingRepository: RoutingRepository
) {
    /**
     * Provides access to the remaining route geometry as a StateFlow.
     */
    open fun execute(): StateFlow<String?> = routingRepository.remainingRouteGeometry
}
