/*
 * Exposes the first unselected suggestion's position as a flow by collecting the source through a
 * SecondaryLocationEmitter.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondaryLocationFlow(private val source: Flow<*>,
																 private val screen: RideRequestScreen
) : Flow<LatLng?> {
	/**
	 * Each collector triggers a separate collection of source.
	 */
	override suspend fun collect(collector: FlowCollector<LatLng?>) {
		source.collect(SecondaryLocationEmitter(collector, screen))
	}
}
