/*
 * Suspends to fetch a ride's driver profile picture URL from the repository, which may be null.
 */
package app.ride3

import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.RideId

class DriverPictureFetcher(private val rideRepository: RideRepository) {

    suspend fun getDriverPicture(rideId: RideId): String? {
        return rideRepository.getDriverProfilePicture(rideId)
    }
}
