package app.ride.state2

import app.resource.Failure
import kotlinx.coroutines.flow.StateFlow

/**
 * The latest ride-request error held by the store; null when there is none or it was consumed.
 */
class GetRideRequestErrorUseCase(private val rideRequestStore: RideRequestStore) {
    fun execute(): StateFlow<Failure<*>?> = rideRequestStore.rideRequestErrors()
}
