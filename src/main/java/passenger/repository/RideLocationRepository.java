/*
 * Contract for location context during ride requests. It exposes origin and destination
 * suggestions as StateFlows, refreshes them with suspending calls, and remembers landing,
 * last-fetched and last-stuck coordinates. Refreshes run through the update methods, and readers
 * observe the flows.
 */
package passenger.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import state.Destination;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestLocationSuggestions;
import taxi.tap30.passenger.domain.entity.originsuggestion.RideRequestTopRecentSuggestion;

public interface RideLocationRepository {
    StateFlow<Destination<List<RideRequestTopRecentSuggestion>>> getDestinationTopRecentSuggestionFlow();

    Coordinates getLandingLocation();

    Coordinates getLastFetchedLocation();

    Coordinates getLastStuckLocation();

    StateFlow<Destination<List<RideRequestTopRecentSuggestion>>> getOriginTopRecentSuggestionFlow();

    RideRequestLocationSuggestions getRideRequestLocationSuggestions();

    StateFlow<RideRequestLocationSuggestions> getRideRequestLocationSuggestionsFlow();

    /**
     * Takes a full Coordinates value, while the origin update takes separate nullable parts.
     */
    Object updateDestinationSuggestions(Coordinates coordinates, Continuation<? super Unit> continuation);

    /**
     * All four values are boxed and may be null, for example when no accuracy or bearing is known.
     */
    Object updateOriginSuggestions(Double latitude, Double longitude, Float accuracy, Float bearing, Continuation<? super Unit> continuation);

    /**
     * Stores the value later returned by getLastFetchedLocation. setLastStuckLocation pairs with
     * getLastStuckLocation the same way.
     */
    void setLastFetchedLocation(Coordinates coordinates);

    void setLastStuckLocation(Coordinates coordinates);
}
