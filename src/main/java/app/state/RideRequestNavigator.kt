/*
 * Adapts the app.navigation8 navigator to the repository interface, passing the optional location
 * through unchanged and returning its result.
 */
package app.state

import app.flags.LatLng as LatLng2

open class RideRequestNavigator(
    private val externalApplicationNavigation: app.navigation8.RideRequestNavigator,
) : app.repository.RideRequestNavigator  {
    override suspend fun navigateToRideRequest(latLng: LatLng2?): Boolean {
        return externalApplicationNavigation.navigateToRideRequest(latLng)
    }
}
