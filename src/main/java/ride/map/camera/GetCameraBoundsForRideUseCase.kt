/*
 * Picks the points the camera must fit for a ride. Without a driver position these are the origin
 * and every destination; otherwise the set depends on status and mixes driver, pickup, user and
 * destinations.
 */
package ride.map.camera

import com.zalrerex.cartographer.LatLng
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.toLatLng

class GetCameraBoundsForRideUseCase(private val userLocationDataStore: LocationProvider2) {
    private fun allRoutePoints(ride: Ride): List<LatLng> {
        return listOf(ride.origin.location.toLatLng()) +
                ride.destinations.map { it.location.toLatLng() }
    }

    private fun driverLatLng(ride: Ride): LatLng? = ride.location?.driverLocation?.let {
        LatLng(it.latitude, it.longitude)
    }

    private fun nonNullLocations(vararg locations: LatLng?): List<LatLng> {
        return locations.filterNotNull();
    }

    fun execute(ride: Ride): List<LatLng> {
        // With no driver location, every status falls back to origin plus destinations.
        val driverLatLng = driverLatLng(ride) ?: return allRoutePoints(ride)
        val origin = ride.origin.location.toLatLng()
        val destinations = ride.destinations.map { it.location.toLatLng() }
        // This may be null; nonNullLocations drops it, so the list can hold just the driver and
        // the origin.
        val userLatLng = userLocationDataStore.latestUsableLocation()?.toLatLng()

        return when (ride.status) {
            RideStatus.DRIVER_ARRIVED, RideStatus.DRIVER_ASSIGNED
            -> nonNullLocations(driverLatLng, origin, userLatLng)

            // On board, origin and user are left out, giving the driver first and then the
            // destinations in ride order.
            RideStatus.ON_BOARD -> nonNullLocations(driverLatLng) + destinations

            else -> allRoutePoints(ride)
        }
    }
}
