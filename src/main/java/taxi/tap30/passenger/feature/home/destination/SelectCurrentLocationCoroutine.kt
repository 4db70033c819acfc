/*
 * Gets the user's current location and selects it on the screen without animating the camera.
 */
package taxi.tap30.passenger.feature.home.destination

private suspend fun SelectNewDestinationScreen.selectCurrentLocationCoroutine() {
    val userLocation = currentUserLocation()
    selectLocation(
        userLocation,
        shouldAnimateCamera = false
    )
}
