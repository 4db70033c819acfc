/*
 * Keeps the latest tokenized ride request in a plain field and the latest ride-request failure in
 * a StateFlow. setRideRequest and userLoggedOut write the field, and setRideRequestError publishes
 * or clears the error. updateRideRequest ignores its arguments, so origin and destination changes
 * are not stored here.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.resource.Failure
import app.ride.state2.RideRequestStore
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class RideRequestStateHolder : RideRequestStore {
    private var latestRideRequest: TokenizedRequestRideRequestDto? = null
    /**
     * Null means there is no current error; passing null to setRideRequestError clears it for
     * collectors.
     */
    private val rideRequestErrorFlow = MutableStateFlow<Failure<*>?>(null)

    override fun getLatestRideRequest(): TokenizedRequestRideRequestDto? = latestRideRequest

    override fun rideRequestErrors(): StateFlow<Failure<*>?> = rideRequestErrorFlow

    override fun setRideRequest(rideRequest: TokenizedRequestRideRequestDto) {
        latestRideRequest = rideRequest
    }

    override fun setRideRequestError(error: Failure<*>?) {
        rideRequestErrorFlow.value = error
    }

    override fun updateRideRequest(origin: Place, destinations: List<Place>) {
        // No-op.
    }

    override fun userLoggedOut() {
        // Logout clears only the request; an error already in rideRequestErrorFlow stays until
        // setRideRequestError replaces it.
        latestRideRequest = null
    }
}
