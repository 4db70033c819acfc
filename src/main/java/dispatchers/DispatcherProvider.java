package dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Names four coroutine dispatcher roles, IO, background, UI and immediate UI, for injection.
 */
public interface DispatcherProvider {
    CoroutineDispatcher ioDispatcher();

    CoroutineDispatcher bgDispatcher();

    CoroutineDispatcher uiDispatcher();

    CoroutineDispatcher immediateDispatcher();
}
