/*
 * Adapts the ride request repository to the ride-state provider interface by forwarding the
 * active-request lookup unchanged, so a null result passes straight through.
 */
package app.ride.store

import app.state4.RideRequestRepository
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class ActiveRideRequestProvider(private val rideRequestRepository: RideRequestRepository) :
    app.ride.state2.ActiveRideRequestProvider {
    override fun getActiveRideRequest(): TokenizedRequestRideRequestDto? {
        return rideRequestRepository.getActiveRideRequest()
    }
}
