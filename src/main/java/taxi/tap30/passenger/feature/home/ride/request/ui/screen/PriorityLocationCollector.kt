/*
 * For each suggestion list, takes the entry from the screen's findFirstUnselectedSuggestion and
 * emits its location as a LatLng. A null entry or a null location emits null rather than skipping
 * the list.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

class PriorityLocationCollector(
    private val collector: FlowCollector<LatLng?>,
    private val screen: RideRequestScreen
) : FlowCollector<List<SuggestedLocation>> {
    override suspend fun emit(value: List<SuggestedLocation>) {
        collector.emit(screen.findFirstUnselectedSuggestion(value)?.location?.toLatLng())
    }
}
