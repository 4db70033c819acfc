/*
 * Exposes the location provider's current location as a no-argument function, calling
 * currentLocation on every invocation.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng
import app.location.repository.LocationProvider

class CurrentLocationProvider(private val locationProvider: LocationProvider) : () -> LatLng {
    override fun invoke(): LatLng {
        return locationProvider.currentLocation()
    }
}
