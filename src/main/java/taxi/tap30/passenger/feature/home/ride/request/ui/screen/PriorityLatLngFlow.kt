/*
 * Turns each emitted suggestion list into the coordinates of the entry that the screen's
 * findFirstUnselectedSuggestion returns. Each collect collects the source again through a
 * PriorityLocationCollector.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

class PriorityLatLngFlow(
    private val source: Flow<List<SuggestedLocation>>,
    private val screen: RideRequestScreen
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        source.collect(PriorityLocationCollector(collector, screen))
    }
}
