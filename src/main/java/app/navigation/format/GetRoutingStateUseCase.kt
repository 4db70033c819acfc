/*
 * Returns the repository's routingStateFlow, giving callers the current non-null TrackingState and
 * its later updates.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository
import kotlinx.coroutines.flow.StateFlow
import navigation.guidance.TrackingState

open class GetRoutingStateUseCase(
    private val routingRepository: RoutingRepository
) {
    open fun execute(): StateFlow<TrackingState> {
        return routingRepository.routingStateFlow
    }
}
