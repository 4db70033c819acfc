/*
 * Passes a possibly null LatLng2 to the navigator's navigateToRideRequest and returns its Boolean
 * result, suspending until it completes.
 */
package g9

import app.flags.LatLng as LatLng2
import app.repository.RideRequestNavigator

open class NavigateToRideRequestUseCase(
    private val externalApplicationNavigationRepository: RideRequestNavigator
) {
    open suspend fun execute(latLng: LatLng2?): Boolean {
        return externalApplicationNavigationRepository.navigateToRideRequest(latLng)
    }
}
