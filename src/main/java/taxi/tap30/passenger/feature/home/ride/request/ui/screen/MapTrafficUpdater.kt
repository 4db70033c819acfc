/*
 * When applied to a map scope, it sets trafficEnabled to the config's isTrafficEnabled value and
 * overwrites whatever was set before.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import map.MapScope
import taxi.tap30.passenger.domain.entity.MapConfig

private class MapTrafficUpdater(private val mapConfig: MapConfig) : (MapScope) -> Unit {
    override fun invoke(map: MapScope) {
        map.trafficEnabled = mapConfig.isTrafficEnabled
    }

}
