package app.ride7

import com.zalrerex.cartographer.LatLng
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * The point a location picker's map opens on: the passenger's current or cached location, or the
 * default location when none is known.
 */
class GetInitialLocationUseCase(
    private val locationProvider: LocationProvider2,
) {
    suspend fun execute(): LatLng = locationProvider.getLocationOrDefault().toLatLng()
}
