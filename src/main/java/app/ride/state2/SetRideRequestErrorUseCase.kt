package app.ride.state2

import app.resource.Failure

/**
 * Publishes a ride-request error to the store; null clears (consumes) the current one.
 */
class SetRideRequestErrorUseCase(private val rideRequestStore: RideRequestStore) {
    fun execute(error: Failure<*>?) {
        rideRequestStore.setRideRequestError(error)
    }
}
