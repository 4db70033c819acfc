/*
 * Boolean toggle held in a StateFlow that starts at false; flip negates the current value, so
 * false becomes true and a second call returns it to false.
 */
package app.state4;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class ToggleState {
    public final MutableStateFlow<Boolean> state = StateFlowKt.MutableStateFlow(false);

    public final StateFlow<Boolean> switch_() {
        return state;
    }

    public final void flip() {
        state.setValue(!state.getValue());
    }

    public static final int $stable = 8;
}
