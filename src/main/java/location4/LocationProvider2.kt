/*
 * Declares the contract for reading and tracking the device location. Plain calls return the
 * cached, last fetched or default coordinates, and suspend calls fetch a fix or check the location
 * settings. Setters are paired with StateFlows for the GPS state, the user location and the
 * current location.
 */
package location4

import android.location.Location
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.UserLocation

interface LocationProvider2 {
    fun defaultLocation(): Coordinates
    fun lastLocation(): Coordinates?
    fun lastFetchedLocation(): Location?
    fun isLastLocationExpired(cacheTtlMs: Int = 30_000): Boolean
    fun getCachedOrDefaultLocation(): Coordinates
    fun isGpsEnabled(): Boolean
    suspend fun fetchLocation(): Location
    suspend fun getLocationOrDefault(): Coordinates
    /**
     * cacheTtlMs defaults to 30_000 here, as in isLastLocationExpired and latestUsableLocation, so
     * callers share one cache age unless they pass their own.
     */
    suspend fun getCurrentOrCachedLocation(cacheTtlMs: Int = 30_000): Coordinates
    fun latestUsableLocation(cacheTtlMs: Int = 30_000): Coordinates?
    suspend fun getLocationSettingsResultStatus(): Status
    fun hasLocationPermission(): Boolean
    fun updateGpsEnabled(isGpsEnabled: Boolean)
    fun updateUserLocation(location: UserLocation)
    fun getUserLocationFlow(): StateFlow<UserLocation?>
    fun updateCurrentLocation(location: Location)
    fun updateCachedLocation(location: Location)
    fun getCurrentLocationFlow(): StateFlow<Location?>
    fun isGpsEnabledFlow(): StateFlow<Boolean>
}
