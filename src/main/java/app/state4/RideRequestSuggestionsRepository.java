/*
 * Location suggestions for ride requests: suggestions exposed both as a StateFlow and as a current
 * value, origin and destination top-recent lists wrapped in Resource StateFlows, and the last
 * stuck, last fetched and landing coordinates. Two suspending updates refresh origin suggestions
 * from a raw position and destination suggestions from coordinates.
 */
package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions;
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.resource.Resource;

import kotlinx.coroutines.flow.StateFlow;

public interface RideRequestSuggestionsRepository {
    StateFlow<RideRequestLocationSuggestions> getRideRequestLocationSuggestionsFlow();
    void setLastStuckLocation(final Coordinates lastStuckLocation);
    Coordinates getLastStuckLocation();
    void setLastFetchedLocation(final Coordinates lastFetchedLocation);
    Coordinates getLastFetchedLocation();
    RideRequestLocationSuggestions getRideRequestLocationSuggestions();
    Coordinates getLandingLocation();
    StateFlow<Resource<List<RideRequestTopRecentSuggestion>>> getOriginTopRecentSuggestionFlow();
    StateFlow<Resource<List<RideRequestTopRecentSuggestion>>> getDestinationTopRecentSuggestionFlow();
    /**
     * Latitude, longitude, bearing and accuracy are boxed types, so any of them may be passed as
     * null.
     */
    Object updateOriginSuggestions(
        final Double latitude,
        final Double longitude,
        final Float bearing,
        final Float accuracy,
        final Continuation<? super Unit> continuation
    );
    Object updateDestinationSuggestions(
        final Coordinates destinationCoordinates,
        final Continuation<? super Unit> continuation
    );
}
