/*
 * Caches the final destination of a finished ride as the user's location, skipping rides booked
 * for someone else.
 */
package ridepreviewscreen

import android.location.Location
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import location4.LocationProvider2 as UserLocationDataStore

class LastRideLocationUpdater(
    private val userLocationDataStore: UserLocationDataStore,
) {

    fun execute(ride: Ride?) {
        // A null ride compares unequal to FINISHED and returns here, so ride is non-null below.
        if (ride?.status != RideStatus.FINISHED) return
        if (ride.isForOthers) return
        val lastDestination = ride.destinations.lastOrNull() ?: return
        userLocationDataStore.updateCachedLocation(lastDestination.toLocation())
    }

    fun Place.toLocation(): Location {
        // The provider name is only a label; just latitude and longitude are copied from the
        // place, and other Location fields keep their defaults.
        return Location("LastRideDestination").also {
            it.latitude = location.latitude
            it.longitude = location.longitude
        }
    }

}
