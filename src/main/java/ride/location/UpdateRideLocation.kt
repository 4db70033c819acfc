/*
 * Passes a ride's location, which may be null, to the updater keyed by the ride's raw id.
 */
package ride.location

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideLocation

class UpdateRideLocation(
    private val updateRideLocationUseCase: app.callevel.RideLocationUpdater
) {
    fun execute(rideId : RideId, location: RideLocation?) {
        updateRideLocationUseCase.updateRideLocation(rideId.id, location)
    }
}
