package app.ride.action;

import coroutines.f;

public interface LoadAction {
  /**
   * Kotlin suspend signature: the PrebookRequest comes back through $completion or the return
   * value.
   */
  Object execute(f<? super PrebookRequest> $completion);
}
