/*
 * Cold flow that turns each list of suggested locations from source into the LatLng of the
 * screen's primary pick, collecting source anew for every collector.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

private class SuggestedLocationFlow(
    private val source: Flow<List<SuggestedLocation?>>,
    private val screen: SelectNewDestinationScreen
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        source.collect(SuggestedLocationMapper(collector, screen))
    }
}
