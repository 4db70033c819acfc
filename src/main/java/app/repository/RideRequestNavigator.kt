package app.repository

import app.flags.LatLng

interface RideRequestNavigator {
    /**
     * Suspends, then resumes with a Boolean; the Object returned follows the Kotlin suspend
     * convention.
     */
    suspend fun navigateToRideRequest(latLng: LatLng?): Boolean
}
