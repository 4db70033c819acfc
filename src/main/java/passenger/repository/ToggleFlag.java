/*
 * Observable boolean that starts false and inverts on each flip, exposed read-only through
 * switch_.
 */
package passenger.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class ToggleFlag {
    public static final int $stable = 8;
    public final MutableStateFlow<Boolean> flag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final void flip() {
        MutableStateFlow<Boolean> flag = this.flag;
        // Writes the negation of the current value, so false becomes true and true becomes false.
        // Collectors see each new state.
        flag.setValue(!flag.getValue().booleanValue());
    }

    // Read-only view of the flag
    public final StateFlow<Boolean> switch_() {
        // Returns the same MutableStateFlow typed as StateFlow, so callers change it only through
        // flip.
        return flag;
    }
}
