/*
 * Callback that receives a result and carries its coroutine context.
 */
package coroutines;

public interface Continuation<T> {
    kotlin.coroutines.CoroutineContext getContext();

    void resumeWith(java.lang.Object result);
}
