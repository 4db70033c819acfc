/*
 * Suspending submit that takes a request id and an origin string and completes with Unit.
 */
package app.ride.action;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SubmitAction {
  Object execute(String requestId, String origin, Continuation<? super Unit> $completion);
}
