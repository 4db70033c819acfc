/*
 * Recenters the map camera at zoom 17 on each reported location through CameraCenterAction, and
 * only when the ready flag is true.
 */
package taxi.tap30.passenger.ui.controller.ride

import com.zalrerex.cartographer.LatLng

internal class LocationCallback(private val screen: InRideLegacyScreen) : (LatLng, Boolean) -> Unit {
    override fun invoke(location: LatLng, ready: Boolean) {
        if (ready) screen.mapController.deferredOnInitialized(CameraCenterAction(location))
    }
}
