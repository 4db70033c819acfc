/*
 * Read-only access to the current ride request, given as the tokenized request DTO.
 */
package app.ride.state2;

import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto;

public interface ActiveRideRequestProvider {
    TokenizedRequestRideRequestDto getActiveRideRequest();
}
