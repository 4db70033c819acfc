/*
 * Holds the current AppServiceType as a StateFlow, and setApplicationType replaces it.
 */
package passenger.repository;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface ApplicationTypeStore {
    StateFlow<AppServiceType> getApplicationType();

    void setApplicationType(AppServiceType appServiceType);
}
