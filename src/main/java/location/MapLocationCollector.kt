/*
 * Flow collector that forwards each emitted location to the map container view through applyOnMap;
 * every value is dropped when the scope is null.
 */
package location

import app.flags.LatLng as LatLng2
import app.map.container.MapContainerScope
import kotlinx.coroutines.flow.FlowCollector

class MapLocationCollector(
    private val mapContainerScope: MapContainerScope?,
) : FlowCollector<LatLng2> {
    override suspend fun emit(value: LatLng2) {
        mapContainerScope?.applyOnMap { mapContainerView ->
            mapContainerView.onLocationUpdate(value)
        }
    }
}
