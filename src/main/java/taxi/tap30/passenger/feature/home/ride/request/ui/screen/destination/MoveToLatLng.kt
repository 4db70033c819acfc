/*
 * Forwards a coordinate to the screen's selectDestination with the boolean flag set to false.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import com.zalrerex.cartographer.LatLng

fun MoveToLatLng(screen: SelectNewDestinationScreen, latLng: LatLng) {
    screen.selectDestination(
        latLng,
        false,
    )
}
