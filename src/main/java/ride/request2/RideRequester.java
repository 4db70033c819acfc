/*
 * Suspend-style contract for requesting a ride, with one overload per request DTO type, each
 * completing its continuation with the resulting Ride.
 */
package ride.request2;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.RidePreviewRideRequestDto;
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto;

public interface RideRequester {
    /**
     * Initiates a ride request.
     *
     * @return the requested ride
     */
    Object requestRide(RidePreviewRideRequestDto rideRequest, Continuation<? super Ride> continuation);
    /**
     * Same request for a tokenized request body; the Ride arrives through the continuation.
     */
    Object requestRide(TokenizedRequestRideRequestDto rideRequest, Continuation<? super Ride> continuation);
}
