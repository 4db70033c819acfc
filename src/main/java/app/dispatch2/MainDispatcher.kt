package app.dispatch2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Main dispatcher that also implements [Delay]; `delay` and `invokeOnTimeout` keep their default implementations.
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {

    /**
     * Narrowed to MainDispatcher, so callers of immediate keep the Delay support.
     */
    public abstract override val immediate: MainDispatcher

    /**
     * Every subclass must supply this, because the class declares it abstract rather than keeping
     * an inherited body.
     */
    abstract override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
