/*
 * Moves to the screen's preset coordinate on the UI dispatcher when one is set, and otherwise
 * selects the destination at the current location.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import kotlinx.coroutines.withContext

suspend fun ObserveLatLngCoroutine(
    screen: SelectNewDestinationScreen,
) {
    val latLng = screen.whereToGoLatLng

    if (latLng != null) {
        withContext(screen.coroutineContexts.uiDispatcher()) {
            MoveToLatLng(screen, latLng)
        }
    } else {
        screen.selectDestinationOnCurrentLocation()
    }
}
