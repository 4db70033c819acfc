/*
 * Generic suspending fetch of a list of T, with a refresh flag and a caller-supplied coroutine
 * scope.
 */
package app.favorites3;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public interface FetchListUseCase<T> {
    Object execute(boolean refresh, CoroutineScope scope, Continuation<? super List<? extends T>> continuation);
}
