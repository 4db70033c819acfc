/*
 * Contract for ride suggestions at a location: fetch one, then read it as a snapshot or StateFlow,
 * with the last fetch location and time.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion;

public interface RideSuggestionRepository {
    void cleanUp();

    Object fetchRideSuggestion(Coordinates coordinates, Float accuracy, Continuation<? super RideSuggestion> continuation);

    Coordinates getLastFetchedLocation();

    /**
     * Boxed Long, so it can be null, for example before any fetch.
     */
    Long getLastFetchedTime();

    RideSuggestion getRideSuggestion();

    StateFlow<RideSuggestion> getRideSuggestionFlow();
}
