package app.state3;

import kotlin.Unit;

import w40.i;
import w40.y0_2;

/**
 * Exposes startup signals as state and commands.
 */
public interface StartupCoordinator {
    /**
     * Status and retry requests are separate streams: setStatus pairs with observeStatus,
     * requestRetry with observeRetryRequests.
     */
    y0_2<RideState> observeStatus();

    void setStatus(RideState rideState);

    i<Unit> observeRetryRequests();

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
