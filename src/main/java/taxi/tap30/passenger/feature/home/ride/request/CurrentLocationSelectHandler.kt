/*
 * Shows the chosen current location on the screen with reverse geocoding turned on, then logs the
 * pickup analytics event for selecting the current location.
 */
package taxi.tap30.passenger.feature.home.ride.request

import bt.AnalyticsLogger
import com.zalrerex.cartographer.LatLng
import x10.PickupAnalyticsEvents

class CurrentLocationSelectHandler(private val screen: RideRequestScreen) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        screen.showMyLocation(latLng = latLng, reverseGeocode = true)
        AnalyticsLogger.log(PickupAnalyticsEvents.selectCurrentLocationEvent)
    }
}
