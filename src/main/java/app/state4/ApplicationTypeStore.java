/*
 * Read and write contract for the current app service type, exposed as a StateFlow.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.AppServiceType;

import kotlinx.coroutines.flow.StateFlow;

public interface ApplicationTypeStore {
    StateFlow<AppServiceType> getApplicationType();
    void setApplicationType(final AppServiceType appServiceType);
}
