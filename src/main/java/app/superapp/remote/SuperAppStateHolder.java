/*
 * Holds a boolean super-app flag in a mutable state flow that starts false, exposed read-only
 * through getSuperAppFlow and written through update.
 */
package app.superapp.remote;

import a50.a1_2;
import a50.j0_2;
import a50.k_2;
import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * SuperAppStateHolder hold the current super-app state as a value.
 */
@StabilityInferred(parameters = 0)
public final class SuperAppStateHolder {
    public final j0_2<Boolean> superAppState = a1_2.MutableStateFlow(false);
    public StateFlow<Boolean> getSuperAppFlow() {
        return k_2.asStateFlow(superAppState);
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
