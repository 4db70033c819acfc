/*
 * Declares storage for the current FabSuggestion, exposed as an observable value, plus two ride
 * ids: the ride whose fab was shown and the ride that had a destination suggested.
 */
package app.ride.fab;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.ui.fab.api.FabSuggestion;

public interface FabSuggestionStore {
    void updateFabSuggestion(FabSuggestion suggestion);

    StateFlow<FabSuggestion> getFabFlow();

    void setShownFabRideId(String rideId);

    void setSuggestedDestinationRideId(String rideId);

    String getSuggestedDestinationRideId();

    String getShownFabRideId();
}
