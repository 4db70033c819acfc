/*
 * For each MapConfig received, asks the screen's map state manager to apply a traffic update built
 * from that config.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import taxi.tap30.passenger.domain.entity.MapConfig

private class MapConfigCollector(private val screen: HomeScreen) : suspend (MapConfig) -> Unit {
    override suspend fun invoke(mapConfig: MapConfig) {
        screen.mapStateManager.applyOnMap(MapTrafficUpdater(mapConfig))
    }

}
