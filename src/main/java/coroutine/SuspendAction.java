package coroutine;

import h30.l0_2;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    /**
     * The Object return may be the coroutine suspension marker rather than a result.
     */
    Object execute(Continuation<? super l0_2> continuation);
}
