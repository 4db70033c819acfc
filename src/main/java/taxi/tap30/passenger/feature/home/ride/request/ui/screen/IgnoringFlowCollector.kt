/*
 * A map screen state collector that accepts every emitted value and does nothing with it.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlinx.coroutines.flow.FlowCollector
import mapscreen.MapScreenState

private object IgnoringFlowCollector : FlowCollector<MapScreenState> {
    override suspend fun emit(value: MapScreenState) {

    }
}
