/*
 * Forwards every emitted MapConfig to the map presenter through showMapConfig, keeping no state of
 * its own.
 */
package app.ride.components

import kotlinx.coroutines.flow.FlowCollector
import ridemap.RideMapPresenter as MapStateManager
import taxi.tap30.passenger.domain.entity.MapConfig

internal class MapConfigCollector(val mapPresenter: MapStateManager) : FlowCollector<MapConfig> {
    override suspend fun emit(value: MapConfig) {
        showMapConfig(value, mapPresenter = mapPresenter)

    }
}
