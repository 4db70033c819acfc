/*
 * Defines an asynchronous task that runs for a given integer index.
 */
package app.favorite4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface IndexedTask {
    Object execute(int index, Continuation<? super Unit> continuation);
}
