/*
 * Stores the app rating status in the repository; a null status throws.
 */
package app.ride3

import app.state4.RideRepository

class RideRatingStatusSetter(private val rideRepository: RideRepository) {
    fun execute(status: Boolean?) {
        rideRepository.appRatingStatus = status!!
    }
}
