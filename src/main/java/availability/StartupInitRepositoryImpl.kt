/*
 * Keeps startup coordination state in memory. It holds the status flow, which starts at
 * NotStarted, the chosen startup source, a flag that lets startup work begin only once, and a
 * stream of retry requests. clear() resets the status, source and flag to their starting values so
 * that startup can run again.
 */
package availability

import app.state3.RideState
import app.state3.StartupCoordinator
import app.state3.StartupSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean

class StartupInitRepositoryImpl : StartupCoordinator {
    private val statusFlow = MutableStateFlow<RideState>(RideState.NotStarted)
    private var startupSource: StartupSource? = null
    private val startupWorkStarted = AtomicBoolean(false)

    /**
     * There is no replay and one buffer slot that drops the oldest value, so tryEmit never
     * suspends. A retry sent while no one collects is lost, and a burst of retries folds into one
     * pending request.
     */
    private val _retryRequests =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    override fun observeStatus(): StateFlow<RideState> = statusFlow.asStateFlow()

    override fun observeRetryRequests(): Flow<Unit> = _retryRequests.asSharedFlow()

    override fun getSuperAppStartupSource(): StartupSource? = startupSource

    override fun setSuperAppStartupSource(source: StartupSource) {
        startupSource = source
    }

    override fun setStatus(status: RideState) {
        statusFlow.update { status }
    }

    override fun requestRetry() {
        _retryRequests.tryEmit(Unit)
    }

    /**
     * Returns true only for the first caller after creation or clear(). Among concurrent callers,
     * compareAndSet lets only one of them win.
     */
    override fun markStartupWorkStarted(): Boolean =
        startupWorkStarted.compareAndSet(false, true)

    override fun clear() {
        statusFlow.update { RideState.NotStarted }
        startupSource = null
        startupWorkStarted.set(false)
    }
}
