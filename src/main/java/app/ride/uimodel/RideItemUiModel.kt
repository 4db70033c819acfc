/*
 * Describes one row of the recent rides list, with the last destination's address and the service
 * icon URL already resolved by the mapper.
 */
package app.ride.uimodel

import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class RideItemUiModel(
    val rideId: RideId,
    val rideDate: TimeEpoch,
    val origin: Place,
    val destinations: List<Place>,
    val lastDestination: String,
    val iconUrl: String,
    val rideStatus: RideStatus2
)
