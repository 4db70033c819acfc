/*
 * Maps each pin state to its text. A Text state forwards its text and every other state forwards
 * null, so no emission is dropped.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.ui.view.MapPinView

class PinTextCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<MapPinView.PinState> {
    override suspend fun emit(value: MapPinView.PinState) {
        collector.emit((value as? MapPinView.PinState.Text)?.text)
    }
}
