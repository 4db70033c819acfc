package app.velleren;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * A void task with index as parameter
 */
public interface IndexedTask {
    /**
     * Suspending call. It completes with Unit, so only its effects matter.
     */
    public Object execute(
        int index,
        Continuation<? super Unit> $completion
    );
}
