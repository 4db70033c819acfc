/*
 * Maps each role onto the kotlinx Dispatchers: UI to Main, IO to the shared IO pool, and immediate
 * to Main.immediate, which runs at once when already on the main thread.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultCoroutineDispatchers implements CoroutineDispatchers {
    @Override
    public CoroutineDispatcher uiDispatcher() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher immediateDispatcher() {
        return Dispatchers.getMain().getImmediate();
    }
}
