/*
 * Wraps a HomeMapState as a no-argument function that reads its current location afresh on every
 * call.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

internal class CurrentLocationAccessor(private val receiver: HomeMapState) : () -> LatLng {
	override fun invoke(): LatLng =  receiver.currentLocation()
}
