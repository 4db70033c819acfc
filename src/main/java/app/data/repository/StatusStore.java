/*
 * Holds a single Boolean status in one state flow that readers and the setter share.
 */
package app.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(
   parameters = 0
)
public final class StatusStore {
    public static final int $stable = 8;
    /**
     * Starts as null, so collectors see null until setStatus is first called; being public, it can
     * also be written directly.
     */
    public final MutableStateFlow<Boolean> status = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<Boolean> getStatusFlow() {
        return this.status;
    }

    public final void setStatus(boolean status) {
        this.status.setValue(status);
    }
}
