package command;

import app.incentive.model.Incentive;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.quest.GetEvraLioStatusRequest;

public interface EvraLioStatusUseCase {

    /**
     * Yields an Incentive for the return-ride request through the continuation.
     */
    Object execute(GetEvraLioStatusRequest request, boolean flag, Continuation<? super Incentive> continuation);
}
