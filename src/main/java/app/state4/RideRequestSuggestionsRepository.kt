package app.state4

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion

import app.resource.Resource

import kotlinx.coroutines.flow.StateFlow

interface RideRequestSuggestionsRepository {
    val rideRequestLocationSuggestionsFlow: StateFlow<RideRequestLocationSuggestions?>

    var lastStuckLocation: Coordinates?

    var lastFetchedLocation: Coordinates?

    val rideRequestLocationSuggestions: RideRequestLocationSuggestions?

    val landingLocation: Coordinates?

    /**
     * Origin and destination top-recent lists are separate flows, each wrapped in Resource.
     */
    val originTopRecentSuggestionFlow: StateFlow<Resource<List<RideRequestTopRecentSuggestion>?>>

    val destinationTopRecentSuggestionFlow: StateFlow<Resource<List<RideRequestTopRecentSuggestion>?>>

    /**
     * Boxed parameters, so a caller can pass null for any missing coordinate, bearing or accuracy.
     * Destination updates take a Coordinates instead.
     */
    suspend fun updateOriginSuggestions(latitude: Double?, longitude: Double?, latitudeGps: Float?, longitudeGps: Float?)

    suspend fun updateDestinationSuggestions(coordinates: Coordinates)
}
