package app.state4;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.riderequest.RideSuggestion;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface RideSuggestionRepository {
    Object fetchRideSuggestion(
        final Coordinates coordinates,
        final Float bearing,
        final Continuation<? super RideSuggestion> continuation
    );

    StateFlow<RideSuggestion> getRideSuggestionFlow();

    RideSuggestion getRideSuggestion();

    Coordinates getLastFetchedLocation();

    /**
     * The time is a boxed Long, so it may be null; check it before comparing ages.
     */
    Long getLastFetchedTime();

    void cleanUp();
}
