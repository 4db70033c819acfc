/*
 * A cold flow that maps each list of suggested locations through the screen's getDialogDelegate
 * and emits the chosen item's location as LatLng.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

class ProposedLocationFlow(
    val upstream: Flow<List<SuggestedLocation>>,
    val screen: SelectNewDestinationScreen,
) : Flow<LatLng?> {

    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        upstream.collect { suggestedLocations ->
            val priorityOriginItem = screen.getDialogDelegate(suggestedLocations)
            val location = priorityOriginItem?.location
            // Null is emitted when no item or no location comes back, so every upstream list
            // yields exactly one value.
            collector.emit(location?.toLatLng())
        }
    }
}
