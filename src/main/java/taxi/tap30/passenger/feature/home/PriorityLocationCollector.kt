/*
 * Turns each emitted list of suggested locations into the one picked by the screen's
 * findPriorityLocation, converted to LatLng, and forwards it downstream. It emits null when
 * nothing is picked or the pick has no location.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

internal class PriorityLocationCollector(
    private val collector: FlowCollector<LatLng?>,
    private val screen: SelectNewDestinationScreen,
) : FlowCollector<List<SuggestedLocation>> {
    override suspend fun emit(value: List<SuggestedLocation>) {
        collector.emit(screen.findPriorityLocation(value)?.location?.toLatLng())
    }
}
