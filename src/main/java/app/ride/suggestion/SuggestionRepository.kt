package app.ride.suggestion

import app.search.model.SearchResultItem
import taxi.tap30.passenger.domain.entity.Coordinates

/** Search suggestions for a typed query around a location. */
abstract class SuggestionRepository {
    abstract suspend fun coroutine(
        query: String?,
        sessionId: String?,
        location: Coordinates?,
        language: String,
    ): List<SearchResultItem>
}
