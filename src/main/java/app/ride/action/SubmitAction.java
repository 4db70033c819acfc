package app.ride.action;

import h30.l0_2;

import coroutines.f;

public interface SubmitAction {
  /**
   * Kotlin suspend signature: the result comes back through $completion or the return value.
   */
  Object execute(String requestId, String origin, f<? super l0_2> $completion);
}
