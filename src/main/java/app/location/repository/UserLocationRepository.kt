package app.location.repository

import app.flags.UserLocation
import app.sound.SoundMode
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the user's latest locations (general, navigation, and the latest GPS and network fixes)
 * and sends locations to the server.
 */
interface UserLocationRepository {
    val userLocationFlow: StateFlow<UserLocation?>
    val userLocationStatusFlow: StateFlow<SoundMode>
    val navigationUserLocationFlow: StateFlow<UserLocation?>
    val latestNetworkLocationFlow: StateFlow<UserLocation?>
    val latestGpsLocationFlow: StateFlow<UserLocation?>

    suspend fun sendUserLocation(userLocation: UserLocation?, isNavigation: Boolean, activeTripId: String?)

    fun setNavigationUserLocation(userLocation: UserLocation)

    fun setUserLocation(location: UserLocation)

    fun updateUserLocationByProvider(userLocation: UserLocation)
}
