/*
 * Applied to a MapScope, sets the map's traffic layer on or off to match the captured config.
 */
package taxi.tap30.passenger.mainactivityv2

import map.MapScope
import taxi.tap30.passenger.domain.entity.MapConfig

public class TrafficConfigApplier(
    private val config: MapConfig
) : (MapScope) -> Unit {

    public override fun invoke(it: MapScope) {
        it.setTrafficEnabled(config.isTrafficEnabled())
    }
}
