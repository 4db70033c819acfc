package app.state3;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspending action that does not return a value.
 */
public interface SuspendAction {
    /**
     * May return the suspended marker instead of Unit; call it from Kotlin coroutines.
     */
    Object execute(Continuation<? super Unit> continuation);
}
