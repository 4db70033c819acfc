/*
 * Contract for location context during ride requests. It exposes origin and destination
 * suggestions as StateFlows, refreshes them with suspending calls, and remembers landing,
 * last-fetched and last-stuck coordinates. Refreshes run through the update methods, and readers
 * observe the flows.
 */
package passenger.repository

import kotlinx.coroutines.flow.StateFlow

import state.Destination

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion

interface RideLocationRepository {
    val destinationTopRecentSuggestionFlow: StateFlow<Destination<List<RideRequestTopRecentSuggestion>>>

    val landingLocation: Coordinates

    val lastFetchedLocation: Coordinates

    val lastStuckLocation: Coordinates

    val originTopRecentSuggestionFlow: StateFlow<Destination<List<RideRequestTopRecentSuggestion>>>

    val rideRequestLocationSuggestions: RideRequestLocationSuggestions

    val rideRequestLocationSuggestionsFlow: StateFlow<RideRequestLocationSuggestions>

    /**
     * Takes a full Coordinates value, while the origin update takes separate nullable parts.
     */
    suspend fun updateDestinationSuggestions(coordinates: Coordinates)

    /**
     * All four values are boxed and may be null, for example when no accuracy or bearing is known.
     */
    suspend fun updateOriginSuggestions(latitude: Double, longitude: Double, accuracy: Float, bearing: Float)

    /**
     * Stores the value later returned by getLastFetchedLocation. setLastStuckLocation pairs with
     * getLastStuckLocation the same way.
     */
    fun setLastFetchedLocation(coordinates: Coordinates)

    fun setLastStuckLocation(coordinates: Coordinates)
}
