/*
 * Declares one argument-free method returning a y0_2 of AppServiceType.
 */
package app.service.type;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface ServiceTypeProvider {
    StateFlow<AppServiceType> execute();
}
