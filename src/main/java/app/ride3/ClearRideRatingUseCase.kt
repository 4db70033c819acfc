/*
 * Clears the stored ride rating list; the argument can only be null.
 */
package app.ride3

import app.state4.RideRepository

class ClearRideRatingUseCase(val rideRepository: RideRepository) {
    fun execute(param: Nothing?) {
        rideRepository.clearRideRatingList()
    }
}
