/*
 * Exposes StaticData as a StateFlow through its single execute method.
 */
package app.state3;

import taxi.tap30.passenger.domain.entity.StaticData;

import kotlinx.coroutines.flow.StateFlow;

public interface StaticDataSource {
    StateFlow<StaticData> execute();
}
