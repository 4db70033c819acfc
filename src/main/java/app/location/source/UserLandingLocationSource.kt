package app.location.source

import com.zalrerex.cartographer.LatLng
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Where the map lands for the user: the cached location, else the default location.
 */
class UserLandingLocationSource(private val userLocationDataStore: LocationProvider2) : LatLngSource {
    override fun execute(): LatLng = userLocationDataStore.getCachedOrDefaultLocation().toLatLng()
}
