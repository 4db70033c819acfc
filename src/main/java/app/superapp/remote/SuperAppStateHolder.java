/*
 * Holds a boolean super-app flag in a mutable state flow that starts false, exposed read-only
 * through getSuperAppFlow and written through update.
 */
package app.superapp.remote;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * SuperAppStateHolder hold the current super-app state as a value.
 */
@StabilityInferred(parameters = 0)
public final class SuperAppStateHolder {
    public final MutableStateFlow<Boolean> superAppState = StateFlowKt.MutableStateFlow(false);
    public StateFlow<Boolean> getSuperAppFlow() {
        return FlowKt.asStateFlow(superAppState);
    }
    public void update(boolean isSuperApp) {
        // Atomically replace the current value
        Boolean current;
        // Retries compareAndSet until no other writer has changed the value between the read and
        // the swap.
        do {
            current = superAppState.getValue();
        } while (!superAppState.compareAndSet(current, isSuperApp));
    }
}
