/*
 * For every emitted map config, asks the activity's map controller to apply a TrafficConfigApplier
 * built from that value.
 */
package taxi.tap30.passenger.mainactivityv2

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.MapConfig

public class MapConfigCollector<T>(
    private val activity: MainActivityV2
) : FlowCollector<MapConfig> {

    public override suspend fun emit(value: MapConfig) {
        activity.getMapController().applyOnMap(TrafficConfigApplier(value))
    }
}
