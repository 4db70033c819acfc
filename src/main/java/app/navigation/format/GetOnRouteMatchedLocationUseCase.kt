package app.navigation.format

import app.flags.UserLocation as UserLocation2
import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Use case for getting the navigation on-route matched location flow for bearing calculation.
 */
open class GetOnRouteMatchedLocationUseCase(
    private val routingRepository: RoutingRepository
) {
    
    /**
     * Returns the navigation on-route matched location flow.
     */
    open fun execute(): StateFlow<UserLocation2?> {
        // Source for TTL-expired and setting-changed requests. Null values are skipped when the
        // next location is awaited.
        return routingRepository.navigationOnRouteMatchedLocationFlow
    }
}
