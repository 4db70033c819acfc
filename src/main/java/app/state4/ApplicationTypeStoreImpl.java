/*
 * Keeps the current app service type in one MutableStateFlow; setApplicationType writes to it, and
 * getApplicationType returns that same flow typed as StateFlow, so collectors see each new value.
 */
package app.state4;

import androidx.compose.runtime.internal.StabilityInferred;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
public final class ApplicationTypeStoreImpl implements ApplicationTypeStore {
    /**
     * Starts as null, so readers see null until setApplicationType is first called.
     */
    public MutableStateFlow<AppServiceType> applicationType = StateFlowKt.MutableStateFlow(null);

    @Override
    public StateFlow<AppServiceType> getApplicationType() {
        return applicationType;
    }

    @Override
    public void setApplicationType(AppServiceType appServiceType) {
        applicationType.setValue(appServiceType);
    }

    public static final int $stable = 8;
}
