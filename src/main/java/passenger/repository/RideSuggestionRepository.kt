/*
 * Contract for ride suggestions at a location: fetch one, then read it as a snapshot or StateFlow,
 * with the last fetch location and time.
 */
package passenger.repository

import kotlinx.coroutines.flow.StateFlow

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion

interface RideSuggestionRepository {
    fun cleanUp()

    suspend fun fetchRideSuggestion(coordinates: Coordinates, accuracy: Float): RideSuggestion

    val lastFetchedLocation: Coordinates

    /**
     * Boxed Long, so it can be null, for example before any fetch.
     */
    val lastFetchedTime: Long

    val dalraTo: RideSuggestion

    val rideSuggestionFlow: StateFlow<RideSuggestion>
}
