/*
 * Java form of a Kotlin suspend action that takes no arguments and returns Unit.
 */
package coroutine;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object execute(Continuation<? super Unit> continuation);
}
