/*
 * Suspending loader whose execute completes with a PrebookRequest through the continuation.
 */
package app.ride.action;

import kotlin.coroutines.Continuation;

public interface LoadAction {
  Object execute(Continuation<? super PrebookRequest> $completion);
}
