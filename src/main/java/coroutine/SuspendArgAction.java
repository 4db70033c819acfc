/*
 * Like SuspendAction, but takes one String before the continuation.
 */
package coroutine;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SuspendArgAction {
    Object execute_4LnUdAI(String str, Continuation<? super Unit> continuation);
}
