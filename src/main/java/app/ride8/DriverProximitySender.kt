/*
 * Sends a driver proximity report for a ride by suspending on the ride repository's
 * sendDriverProximity call.
 */
package app.ride8

import app.state4.RideRepository
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.RideId

class DriverProximitySender(
    private val rideRepository: RideRepository
) {

    suspend fun execute(rideId: RideId, proximity: DriverProximity) {
        rideRepository.sendDriverProximity(rideId, proximity)
    }
}
