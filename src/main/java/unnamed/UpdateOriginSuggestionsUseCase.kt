/*
 * Refreshes origin suggestions for a user location, then stores that location as the last fetched
 * one.
 */
package unnamed

import app.state4.RideRequestSuggestionsRepository
import taxi.tap30.passenger.domain.entity.UserLocation

class UpdateOriginSuggestionsUseCase(
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository
) {
    /**
     * A null location sends null for every field and records null as the last fetched location.
     */
    suspend fun execute(userLocation: UserLocation?) {
        rideRequestLocationSuggestionRepository.updateOriginSuggestions(
            latitude = userLocation?.location?.latitude,
            longitude = userLocation?.location?.longitude,
            latitudeGps = userLocation?.accuracy,
            longitudeGps = userLocation?.speed
        )
        // This is set only after the update call returns, so if that call throws, the previous
        // value stays.
        rideRequestLocationSuggestionRepository.lastFetchedLocation = userLocation?.location
    }
}
