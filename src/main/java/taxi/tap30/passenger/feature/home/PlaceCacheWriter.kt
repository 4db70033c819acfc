/*
 * Saves a Place built from the nearby address and the map center into the screen's cached-place
 * view model.
 */
package taxi.tap30.passenger.feature.home

import app.location7.AbstractNearbyViewModel
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toCoordinates

class PlaceCacheWriter(
    private val screen: SelectNewDestinationScreen,
    private val nearbyState: AbstractNearbyViewModel.NearbyState
) {
    // Caches the nearby address together with the map's current position.
    suspend operator fun invoke() {
        // Kotlin evaluates arguments left to right, so a null address throws before the map center
        // is awaited; the same address fills both text fields of the Place.
        screen.cachedPlaceViewModel().updateCachedPlaceData(
            Place(
                nearbyState.address!!,
                nearbyState.address!!,
                screen.awaitMapCenter().toCoordinates()))
    }
}
