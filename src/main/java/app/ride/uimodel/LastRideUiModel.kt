/*
 * Display data for a past ride: its id, date, origin, ordered destinations, and a cancelled or
 * finished-with-price status.
 */
package app.ride.uimodel

import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class LastRideUiModel(
    val id: RideId,
    val rideDate: TimeEpoch,
    val origin: Place,
    val destinations: kotlinx.collections.immutable.ImmutableList<Place>,
    val rideStatus: RideStatus2,
) {
    companion object {
        /**
         * Sample instance with one destination and Cancelled status. Its rideDate is fixed when
         * the companion object is first initialised.
         */
        val fixture = LastRideUiModel(
            id = RideId(id = "1"),
            rideDate = TimeEpoch.now(),
            origin = Place.fixture,
            destinations = persistentListOf(Place.fixture),
            rideStatus = RideStatus2.Cancelled,
        )
    }
}
