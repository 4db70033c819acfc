package ride.notification

import com.zalrerex.cartographer.LatLng
import app.flags.LatLng as LatLng2
import deeplink.DeepLinkDefinition
import app.navigator.SollafenNavigator as TapsiNavigator
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Implementation of RideRequestNavigator for navigating to ride request screen
 */
class RideRequestNavigator : app.navigation8.RideRequestNavigator {

    /**
     * Volatile makes a navigator set by register visible to navigateToRideRequest on other
     * threads.
     */
    @Volatile
    private var navigator: TapsiNavigator? = null

    override suspend fun navigateToRideRequest(location: LatLng2?): Boolean {
        // Read once into a local so a concurrent unregister cannot clear it mid-call. Returns
        // false when none is registered.
        val currentNavigator = navigator ?: return false

        // Any exception from navigation is reported as false and never thrown.
        return runCatching {
            currentNavigator.navigateToScreen(
                SollafenScreen.Request.Home(
                    DeepLinkDefinition.createForDestinations(
                        destinations = listOfNotNull(location?.let { LatLng(it.latitude, it.longitude) })
                    )
                )
            )
            true
        }.getOrDefault(false)
    }

    /**
     * Register the navigator used for ride request navigation
     */
    fun register(sollafenNavigator: TapsiNavigator) {
        navigator = sollafenNavigator
    }

    /**
     * Unregister the navigator if it is the registered one
     */
    fun unregister(sollafenNavigator: TapsiNavigator) {
        // Clears only the same instance, so a late unregister cannot drop a newer registration.
        if (navigator == sollafenNavigator) {
            navigator = null
        }
    }
}
