package command;

import app.incentive.model.Incentive;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.quest.GetReturnRideStatusRequest;

public interface ReturnRideStatusUseCase {

    /**
     * Yields an Incentive for the return-ride request through the continuation.
     */
    Object execute(GetReturnRideStatusRequest request, boolean flag, Continuation<? super Incentive> continuation);
}
