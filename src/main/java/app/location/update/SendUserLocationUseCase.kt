/*
 * Forwards a location, possibly null, to the repository for sending. It tags the location with
 * whether navigation is active, meaning the routing state's current value is TrackingState.Active,
 * and with the active trip id. Both tags are snapshots taken when execute is called, not tracked
 * afterwards.
 */
package app.location.update

import app.flags.UserLocation
import app.location.repository.UserLocationRepository
import app.navigation.format.GetRoutingStateUseCase as GetRoutingStateFlowUseCase
import navigation.guidance.TrackingState
import app.navigation.format.GetActiveTripIdUseCase

open class SendUserLocationUseCase(
    private val userLocationRepository: UserLocationRepository,
    private val getRoutingStateFlowUseCase: GetRoutingStateFlowUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
) {
    open suspend fun execute(userLocation: UserLocation?) {
        userLocationRepository.sendUserLocation(
            userLocation = userLocation,
            isNavigation = getRoutingStateFlowUseCase.execute().value is TrackingState.Active,
            activeTripId = getActiveTripIdUseCase.execute(),
        )
    }
}
