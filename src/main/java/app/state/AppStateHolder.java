/*
 * Holds three boolean screen flags, each in its own MutableStateFlow starting at false, and serves
 * them as read-only StateFlows through the ScreenStateStore interface. Each update method writes
 * one flow with a compare-and-set retry loop, so collectors of the matching getter see the new
 * value.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.repository.ScreenStateStore;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class AppStateHolder implements ScreenStateStore {
    public static final int $stable = 8;

    /**
     * These flows are public and mutable, so holders of this class can write them directly;
     * callers through the interface only get the StateFlow view.
     */
    public final MutableStateFlow<Boolean> userPassedSplashScreen = StateFlowKt.MutableStateFlow(false);

    public final MutableStateFlow<Boolean> pipMode = StateFlowKt.MutableStateFlow(false);
    public final MutableStateFlow<Boolean> screenAlive = StateFlowKt.MutableStateFlow(false);

    @Override
    public StateFlow<Boolean> getIsUserPassedSplashScreen() {
        return userPassedSplashScreen;
    }

    @Override
    public StateFlow<Boolean> getPipModeState() {
        return pipMode;
    }

    @Override
    public StateFlow<Boolean> getScreenAliveFlow() {
        return screenAlive;
    }

    @Override
    public void updateIsUserPassedSplashScreen(boolean passedState) {
        MutableStateFlow<Boolean> mutableStateFlow = userPassedSplashScreen;
        Boolean bool;
        // Reads the current value and retries compareAndSet until no concurrent write lands in
        // between; the loop exits only once passedState is stored, whatever the prior value was.
        do {
            bool = mutableStateFlow.getValue();
            bool.booleanValue();
        } while (!mutableStateFlow.compareAndSet(bool, passedState));
    }

    @Override
    public void updatePipMode(boolean passedState) {
        MutableStateFlow<Boolean> mutableStateFlow = pipMode;
        Boolean bool;
        do {
            bool = mutableStateFlow.getValue();
            bool.booleanValue();
        } while (!mutableStateFlow.compareAndSet(bool, passedState));
    }

    @Override
    public void updateScreenAliveState(boolean alive) {
        MutableStateFlow<Boolean> mutableStateFlow = screenAlive;
        Boolean bool;
        do {
            bool = mutableStateFlow.getValue();
            bool.booleanValue();
        } while (!mutableStateFlow.compareAndSet(bool, alive));
    }
}
