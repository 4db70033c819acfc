/*
 * Cold flow that collects the source list flow again on each collect and routes every list through
 * PriorityLocationCollector. Each upstream list yields exactly one LatLng or null.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

internal class PriorityLocationFlow(
    private val flow: Flow<List<SuggestedLocation>>,
    private val screen: SelectNewDestinationScreen,
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        flow.collect(collector = PriorityLocationCollector(collector = collector, screen = screen))
    }
}
