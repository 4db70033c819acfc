/*
 * StateFlow-backed ApplicationTypeStore. setApplicationType writes the value and
 * getApplicationType hands out the same flow, so every observer sees the latest type.
 */
package passenger.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import taxi.tap30.passenger.domain.entity.AppServiceType;

@StabilityInferred(parameters = 0)
public final class ApplicationTypeStoreImpl implements ApplicationTypeStore {
    public static final int $stable = 8;
    /**
     * Starts as null, so collectors and readers get null until setApplicationType is first called.
     */
    public MutableStateFlow<AppServiceType> applicationType = StateFlowKt.MutableStateFlow(null);

    @Override
    public StateFlow<AppServiceType> getApplicationType() {
        return this.applicationType;
    }

    @Override
    public void setApplicationType(AppServiceType appServiceType) {
        // A StateFlow skips values equal to its current one, so setting the same type again
        // notifies nobody.
        this.applicationType.setValue(appServiceType);
    }
}
