/*
 * Lets callers obtain UI, IO and immediate coroutine dispatchers through one replaceable
 * interface.
 */
package app.core.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher uiDispatcher();

    CoroutineDispatcher ioDispatcher();

    CoroutineDispatcher immediateDispatcher();
}
