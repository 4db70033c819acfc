package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Emits the position of the first unselected suggested location, or null.
 */
class SecondaryLocationEmitter<T>(
	private val collector: FlowCollector<LatLng?>,
	private val screen: RideRequestScreen
) :
	FlowCollector<T> {
	/**
	 * Only List is checked at runtime; a non-list item throws here, wrong element types fail where
	 * elements get read.
	 */
	override suspend fun emit(value: T) {
		collector.emit(screen.findFirstUnselectedLocation(value as List<SuggestedLocation>)?.location?.toLatLng())
	}
}
