/*
 * Takes a String key and a continuation typed for IncentiveStripReward.
 */
package command;

import app.incentive.model.IncentiveStripReward;

import coroutines.Continuation;

public interface RideLookupUseCase {

    Object execute(String key, Continuation<? super IncentiveStripReward> continuation);
}
