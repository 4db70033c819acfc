package app.navigation8

import app.flags.LatLng

/**
 * Interface for navigating to ride request screen.
 */
interface RideRequestNavigator {
    /**
     * Navigate to the ride request screen.
     *
     * @param origin The origin location information
     */
    suspend fun navigateToRideRequest(origin: LatLng?): Boolean
}
