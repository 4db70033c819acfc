/*
 * Adapts a flow of suggestion lists into optional coordinates. Each collect runs the source
 * through a SuggestedLocationCollector bound to the screen, and that collector does the mapping.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

class SuggestedLatLngFlow(
    private val source: Flow<List<SuggestedLocation>>,
    private val screen: RideRequestScreen
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        source.collect(SuggestedLocationCollector(collector, screen))
    }
}
