/*
 * Passes a tracking state straight to the routing repository's updateRoutingState, with no checks
 * or changes.
 */
package app.navigation.format

import app.navigation.repository.RoutingRepository
import navigation.guidance.TrackingState

open class SetRoutingStateUseCase(
    private val routingRepository: RoutingRepository
) {

    open fun execute(state: TrackingState) {
        routingRepository.updateRoutingState(state)
    }
}
