package app.state4

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion

import kotlinx.coroutines.flow.StateFlow

interface RideSuggestionRepository {
    suspend fun fetchRideSuggestion(location: Coordinates?, accuracy: Float?): RideSuggestion?

    val rideSuggestionFlow: StateFlow<RideSuggestion?>

    val dalraTo: RideSuggestion?

    val lastFetchedLocation: Coordinates?

    /**
     * The time is a boxed Long, so it may be null; check it before comparing ages.
     */
    val lastFetchedTime: Long?

    fun cleanUp()
}
