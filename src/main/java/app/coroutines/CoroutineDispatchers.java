/*
 * Supplies the coroutine dispatchers for UI work, IO work and immediate UI dispatch.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public interface CoroutineDispatchers {
    CoroutineDispatcher uiDispatcher();

    CoroutineDispatcher ioDispatcher();

    CoroutineDispatcher immediateDispatcher();
}
