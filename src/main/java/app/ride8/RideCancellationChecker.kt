/*
 * Answers whether a ride was canceled by the user by asking the ride repository synchronously.
 */
package app.ride8

import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.RideId

class RideCancellationChecker(private val rideRepository: RideRepository) {

    fun execute(rideId: RideId): Boolean {
        return rideRepository.isCanceledByUser(rideId)
    }
}
