package app.navigation.format

import app.flags.UserLocation as UserLocation2
import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Use case for getting the navigation matched location flow for bearing calculation.
 */
open class GetMatchedLocationUseCase(
    private val routingRepository: RoutingRepository
) {
    
    /**
     * Returns the navigation matched location flow.
     */
    open fun execute(): StateFlow<UserLocation2?> {
        // Source for out-of-route requests. Null values are skipped when the next location is
        // awaited.
        return routingRepository.navigationMatchedLocationFlow
    }
}
