package riderequestdomain

import app.ride.location.CoordinatesProvider
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Gives the passenger's location without suspending: the last location still usable within the
 * timeout, else the cached location, else the default location.
 */
class LocationFallbackProvider(
    private val userLocationDataStore: LocationProvider2,
) : CoordinatesProvider {
    override fun execute(timeoutInMillis: Int): Coordinates =
        userLocationDataStore.latestUsableLocation(timeoutInMillis)
            ?: userLocationDataStore.getCachedOrDefaultLocation()
}
