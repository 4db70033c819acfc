/*
 * Holds one boolean flag in a MutableStateFlow that starts at false. update writes the flag and
 * getSuperAppFlow exposes a read-only view for collectors.
 */
package superapp2;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class SuperAppState {
    public static final int $stable = 8;
    public final MutableStateFlow<Boolean> superAppStateFlow = StateFlowKt.MutableStateFlow(false);

    /**
     * asStateFlow gives a read-only view of the same flow, so collectors see every later update.
     */
    public final StateFlow<Boolean> getSuperAppFlow() {
        return FlowKt.asStateFlow(this.superAppStateFlow);
    }

    public final void update(boolean isSuperAppEnabled) {
        MutableStateFlow<Boolean> mutableStateFlow = this.superAppStateFlow;
        Boolean value;
        // Atomically replaces the current value, retrying on concurrent modification.
        do {
            // compareAndSet compares with equals, so writing a value equal to the current one
            // still succeeds and ends the loop.
            value = mutableStateFlow.getValue();
            value.booleanValue();
        } while (!mutableStateFlow.compareAndSet(value, Boolean.valueOf(isSuperAppEnabled)));
    }
}
