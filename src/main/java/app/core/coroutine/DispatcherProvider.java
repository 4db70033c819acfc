package app.core.coroutine;

import t40.CoroutineDispatcher;

/**
 * Supplies coroutine dispatchers through one interface, so implementations can be swapped.
 */
public interface DispatcherProvider {
    CoroutineDispatcher uiDispatcher();

    CoroutineDispatcher ioDispatcher();

    CoroutineDispatcher immediateDispatcher();
}
