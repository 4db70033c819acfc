/*
 * Exposes the app service type as a StateFlow, which always holds a current value.
 */
package app.service;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface AppServiceFlowUseCase {
    StateFlow<AppServiceType> execute();
}
