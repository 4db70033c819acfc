package app.location.source;

import h30.l0_2;

import coroutines.f;

public interface LocationRefreshAction {
  /**
   * Kotlin suspend signature: completion is delivered through $completion or the return value.
   */
  Object execute(f<? super l0_2> $completion);
}
