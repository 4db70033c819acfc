/*
 * Exposes the map state's currentLocation as a no-argument function, calling it afresh on every
 * invocation.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

private class CurrentLocationReference(
    private val receiver: HomeMapState
) : () -> LatLng by receiver::currentLocation
