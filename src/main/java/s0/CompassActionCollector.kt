/*
 * Turns compass view-model actions into map calls: a ClickCompass action runs clickCompass on the
 * map through the container scope, and nothing happens when that scope is null.
 */
package s0

import compass.CompassViewModel
import app.map.container.MapContainerScope
import kotlinx.coroutines.flow.FlowCollector

class CompassActionCollector(private val mapContainerScope: MapContainerScope?) :
    FlowCollector<CompassViewModel.CompassAction> {
    override suspend fun emit(value: CompassViewModel.CompassAction) {
        when (value) {
            CompassViewModel.CompassAction.ClickCompass -> mapContainerScope?.applyOnMap {
                it.clickCompass()
            }
        }
    }
}
