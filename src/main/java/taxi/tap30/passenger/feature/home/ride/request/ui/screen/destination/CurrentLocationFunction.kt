/*
 * Reads the current location from a receiver that must be a non-null LocationProvider, or the cast
 * throws.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import com.zalrerex.cartographer.LatLng
import app.location.repository.LocationProvider

class CurrentLocationFunction(val receiver: Any?) : () -> LatLng {

    override fun invoke(): LatLng {
        return (receiver as LocationProvider).currentLocation()
    }
}
