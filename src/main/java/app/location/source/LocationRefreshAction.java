/*
 * Suspending action with no result value; Java callers supply the continuation to execute.
 */
package app.location.source;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LocationRefreshAction {
  Object execute(Continuation<? super Unit> $completion);
}
