package app.state3;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspending task that does not return a value.
 */
public interface SuspendTask {
    /**
     * Same shape as SuspendAction; the two types are not interchangeable.
     */
    Object execute(Continuation<? super Unit> continuation);
}
