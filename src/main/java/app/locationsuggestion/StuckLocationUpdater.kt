/*
 * Maintains the repository's last stuck location, which GetNearestSuggestionLatLngUseCase uses to
 * reject nearby suggestions. A non-null longLivedAddress becomes the stuck location. Otherwise the
 * stored location is cleared once the camera is 1000 meters or more from it, and kept when the
 * camera is closer.
 */
package app.locationsuggestion

import app.android.ext.distanceInMeters
import app.state4.RideRequestSuggestionsRepository
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class StuckLocationUpdater(
    private val suggestionRepository: RideRequestSuggestionsRepository
) {

    fun execute(cameraPosition: LatLng, longLivedAddress: LatLng?) {
        when {
            longLivedAddress != null -> {
                suggestionRepository.lastStuckLocation = longLivedAddress.toCoordinates()
            }

            isStuckBeyondThreshold(cameraPosition) -> {
                suggestionRepository.lastStuckLocation = null
            }
        }
    }

    private fun isStuckBeyondThreshold(cameraPosition: LatLng): Boolean {
        // With nothing stored, there is nothing to clear.
        val lastStuck = suggestionRepository.lastStuckLocation ?: return false
        return cameraPosition.distanceInMeters(lastStuck.toLatLng()) >= 1000f
    }

}
