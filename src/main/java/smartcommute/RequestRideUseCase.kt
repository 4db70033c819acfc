/*
 * Requests a ride with a commute preview token, wraps the returned id as a RideId, then fetches
 * that ride's status.
 */
package smartcommute

import ride.mapping2.FetchRideUseCase
import smartcommute.repository.RideRepository
import taxi.tap30.passenger.domain.entity.RideId

class RequestRideUseCase(
    private val repository: RideRepository,
    private val fetchRideUseCase: FetchRideUseCase,
) {
    suspend fun execute(commutePreviewToken: String) {
        val rideId = RideId(repository.requestRide(commutePreviewToken))
        fetchRideUseCase.getRideStatus(rideId)
    }
}
