/*
 * Declares four accessors, each supplying a separately named dispatcher for implementations to
 * provide.
 */
package app.dispatch;

public interface DispatcherProvider {
    // Dispatchers
    kotlinx.coroutines.CoroutineDispatcher uiDispatcher();

    kotlinx.coroutines.CoroutineDispatcher immediateDispatcher();

    kotlinx.coroutines.CoroutineDispatcher ioDispatcher();

    kotlinx.coroutines.CoroutineDispatcher bgDispatcher();
}
