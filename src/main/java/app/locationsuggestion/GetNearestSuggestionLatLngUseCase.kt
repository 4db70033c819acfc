/*
 * Picks one suggested location near the map camera for the picker. It reads the repository's
 * current suggestions and looks up the nearest personal origin or personal destination, depending
 * on isPickingOrigin, along with the nearest favorite and recent suggestion, passing 100 to each
 * lookup. It takes the first match in that order and drops it when it lies within 200 of the
 * repository's last stuck location.
 */
package app.locationsuggestion

import app.android.ext.distance
import location.picker.ui.getNearestFavorite
import location.picker.ui.getNearestPersonalDestinationSuggestion
import location.picker.ui.getNearestPersonalOriginSuggestion
import location.picker.ui.getNearestRecentSuggestion
import app.state4.RideRequestSuggestionsRepository
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestion
import taxi.tap30.passenger.domain.entity.toLatLng

class GetNearestSuggestionLatLngUseCase(
    private val suggestionRepository: RideRequestSuggestionsRepository
) {

    fun execute(cameraPosition: LatLng, isPickingOrigin: Boolean): LatLng? {
        val rideRequestLocationSuggestions =
            suggestionRepository.rideRequestLocationSuggestions

        val nearestPersonalOrigin = rideRequestLocationSuggestions?.takeIf { isPickingOrigin }
            ?.getNearestPersonalOriginSuggestion(
                cameraPosition,
                100
            )

        val nearestPersonalDestination = rideRequestLocationSuggestions?.takeIf { !isPickingOrigin }
            ?.getNearestPersonalDestinationSuggestion(cameraPosition, 100)

        val nearestFavorite = rideRequestLocationSuggestions?.getNearestFavorite(cameraPosition, 100)

        val nearestRecent = rideRequestLocationSuggestions?.getNearestRecentSuggestion(
            cameraPosition,
            100
        )

        // Only the winning candidate is checked against the stuck location. If that winner is
        // rejected, the result is null; it does not fall back to the next candidate.
        val chosen = (nearestPersonalOrigin
            ?: nearestPersonalDestination
            ?: nearestFavorite
            ?: nearestRecent)
            ?.takeIf { isFarFromLastStuckLocation(it) }

        return chosen?.location?.toLatLng()
    }

    private fun isFarFromLastStuckLocation(suggestion: RideRequestLocationSuggestion): Boolean {
        val lastStuck = suggestionRepository.lastStuckLocation
        // With no stuck location, every suggestion passes. A suggestion exactly 200 away also
        // passes because the comparison is inclusive.
        return lastStuck == null || suggestion.location.distance(lastStuck) >= 200f
    }

}
