package app.state3;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes startup signals as state and commands.
 */
public interface StartupCoordinator {
    /**
     * Status and retry requests are separate streams: setStatus pairs with observeStatus,
     * requestRetry with observeRetryRequests.
     */
    StateFlow<RideState> observeStatus();

    void setStatus(RideState rideState);

    Flow<Unit> observeRetryRequests();

    void requestRetry();

    /**
     * Stores the startup source.
     */
    void setSuperAppStartupSource(StartupSource source);

    /**
     * Returns the stored startup source.
     */
    StartupSource getSuperAppStartupSource();

    /**
     * Marks the startup work as started.
     */
    boolean markStartupWorkStarted();

    void clear();
}
