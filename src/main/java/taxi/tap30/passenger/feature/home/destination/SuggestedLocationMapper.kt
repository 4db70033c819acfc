/*
 * For each emitted list, asks the screen for its primary suggested location and emits its
 * coordinates downstream.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

private class SuggestedLocationMapper(
    private val collector: FlowCollector<LatLng?>,
    private val screen: SelectNewDestinationScreen
) : FlowCollector<List<SuggestedLocation?>> {
    override suspend fun emit(value: List<SuggestedLocation?>) {
        // A null pick or null location emits null rather than skipping the value, so downstream
        // sees one item per list.
        collector.emit(screen.primarySuggestedLocation(value)?.location?.toLatLng())
    }
}
