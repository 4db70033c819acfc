/*
 * Suspend block for a coroutine launch that updates the screen to the given LatLng and moves the
 * camera, passing false as the second argument.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.CoroutineScope

class UpdateLocationCoroutine(
    private val screen: SelectNewDestinationScreen,
    private val location: LatLng,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.updateLocationAndMoveCamera(location, false)
    }
}
