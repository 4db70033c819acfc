package coroutine;

import h30.l0_2;

import kotlin.coroutines.Continuation;

public interface SuspendArgAction {
    /**
     * A suspending action taking one String. The Object return may be the suspension marker.
     */
    Object execute_4LnUdAI(String str, Continuation<? super l0_2> continuation);
}
