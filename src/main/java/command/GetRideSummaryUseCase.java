/*
 * Takes a Ride plus a continuation expecting IncentiveDisplayText; the return is untyped Object.
 */
package command;

import app.incentive.model.IncentiveDisplayText;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.Ride;

public interface GetRideSummaryUseCase {

    Object execute(Ride ride, Continuation<? super IncentiveDisplayText> continuation);
}
