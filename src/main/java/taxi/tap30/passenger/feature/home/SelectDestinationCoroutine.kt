/*
 * Suspends to fetch the current location, then passes it to selectDestination.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng

suspend fun SelectNewDestinationScreen.selectDestinationCoroutine() {
    val currentLocation: LatLng = getCurrentLocation()
    selectDestination(currentLocation)
}
