/*
 * Supplies a StateFlow mapping each AppServiceType to its CoreServiceInit, readable now and
 * observable for later changes.
 */
package app.state3;

import java.util.Map;

import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.CoreServiceInit;

import kotlinx.coroutines.flow.StateFlow;

public interface CoreServiceInitProvider {
    StateFlow<Map<AppServiceType, CoreServiceInit>> execute();
}
