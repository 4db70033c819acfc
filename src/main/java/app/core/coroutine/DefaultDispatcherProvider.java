/*
 * Maps each DispatcherProvider role to a standard kotlinx dispatcher: Main for UI work and IO for
 * blocking work.
 */
package app.core.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcherProvider implements DispatcherProvider {

    @Override public CoroutineDispatcher uiDispatcher() {
        return Dispatchers.getMain();
    }

    @Override public CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    /**
     * Runs work at once when already on the main thread instead of posting it for later.
     */
    @Override public CoroutineDispatcher immediateDispatcher() {
        return Dispatchers.getMain().getImmediate();
    }
}
