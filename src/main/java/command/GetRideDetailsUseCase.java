/*
 * Takes a Ride and a continuation typed for IncentiveDisplayText, returning an untyped Object.
 */
package command;

import app.incentive.model.IncentiveDisplayText;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Ride;

public interface GetRideDetailsUseCase {

    Object execute(Ride ride, Continuation<? super IncentiveDisplayText> continuation);
}
