/*
 * Contract for the latest tokenized ride request. Callers can replace it, update its origin and
 * destinations, and report a Failure, which observers read back through the rideRequestErrors
 * StateFlow. userLoggedOut tells the store about a logout.
 */
package app.ride.state2;

import java.util.List;

import app.resource.Failure;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto;

public interface RideRequestStore {

    TokenizedRequestRideRequestDto getLatestRideRequest();

    void userLoggedOut();
    void setRideRequest(TokenizedRequestRideRequestDto request);
    void updateRideRequest(Place origin, List<Place> destinations);
    void setRideRequestError(Failure<?> error);
    StateFlow<Failure<?>> rideRequestErrors();
}
