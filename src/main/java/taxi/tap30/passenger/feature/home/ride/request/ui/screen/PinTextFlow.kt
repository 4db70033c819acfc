/*
 * Cold flow that turns pin states into optional pin text. Each collect subscribes to the source
 * again through a fresh PinTextCollector.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.ui.view.MapPinView

class PinTextFlow(
    private val source: Flow<MapPinView.PinState>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(PinTextCollector(collector))
    }
}
