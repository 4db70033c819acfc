/*
 * Notifies the screen of a my-location click; the map center passed in is not used.
 */
package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng

class MyLocationClickAction(private val screen: InRideRedesignScreen) : (LatLng) -> Unit {
    override fun invoke(center: LatLng) {
        screen.notifyMyLocationClicked()
    }
}
