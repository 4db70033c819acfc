/*
 * Maps each dispatcher role to a standard kotlinx.coroutines dispatcher and keeps no state.
 */
package dispatchers;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@StabilityInferred(
   parameters = 1
)
public final class DefaultDispatcherProvider implements DispatcherProvider, app.dispatch.DispatcherProvider {
    public static final int $stable = 0;

    @Override
    public CoroutineDispatcher ioDispatcher() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher bgDispatcher() {
        // Background work shares the IO pool with ioDispatcher.
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher uiDispatcher() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher immediateDispatcher() {
        // Main.immediate runs a block in place when the caller is already on the main thread,
        // instead of posting it.
        return Dispatchers.getMain().getImmediate();
    }
}
