/*
 * Same shape as the details use case: a Ride in, IncentiveDisplayText delivered through the
 * continuation.
 */
package command;

import app.incentive.model.IncentiveDisplayText;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Ride;

public interface GetRideStatusUseCase {

    Object execute(Ride ride, Continuation<? super IncentiveDisplayText> continuation);
}
