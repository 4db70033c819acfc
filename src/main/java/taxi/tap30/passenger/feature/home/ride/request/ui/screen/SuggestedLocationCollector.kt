package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

// Maps the suggested locations to the coordinates of the pre-selected one, or null when there is none
class SuggestedLocationCollector<T>(
    private val collector: FlowCollector<LatLng?>, private val screen: RideRequestScreen
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that value is a List; the elements are assumed to be
        // SuggestedLocation.
        @Suppress("UNCHECKED_CAST")
        val latLng: LatLng? = screen.findFirstPreSelected(value as List<SuggestedLocation>)?.location?.toLatLng()
        // Null is emitted too, so collectors see when no pre-selection exists.
        collector.emit(latLng)
    }
}
