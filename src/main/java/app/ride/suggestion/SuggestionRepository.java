/*
 * Declares the contract for fetching a list of search result items for a query, a session id, a
 * location and a language; subclasses provide the lookup.
 */
package app.ride.suggestion;

import androidx.compose.runtime.internal.StabilityInferred;

import app.search.model.SearchResultItem;

import java.util.List;

import taxi.tap30.passenger.domain.entity.Coordinates;

@StabilityInferred(parameters = 1)
public abstract class SuggestionRepository {
    public static final int $stable = 0;

    public abstract Object coroutine(String query, String sessionId, Coordinates location, String language,
            n30.f<? super List<SearchResultItem>> continuation);
}
