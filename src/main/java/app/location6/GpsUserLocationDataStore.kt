/*
 * Keeps the user's location in three places: a flow of the raw platform Location, a flow of the
 * domain UserLocation, and a JSON copy in preferences stamped with the time it was saved. Writes
 * go through updateUserLocation or fetchLocation, and both refresh the preference copy and the
 * current-location flow. Reads choose between a cache that is still fresh enough, a new fix from
 * the provider, and fixed default coordinates. Expiry checks compare the saved timestamp with the
 * current clock in milliseconds, and a separate suspend call asks Play services whether the device
 * location settings allow a high-accuracy request.
 */
package app.location6

import android.content.Context
import android.location.Location
import lornerex.toActionLoggerLocation
import location4.LocationProvider2 as UserLocationDataStore
import app.extensions.toLocation
import app.extensions.toTap30Location
import app.extensions.toUserLocation
import app.location12.LocationChecker
import actionlogger.MainEventLogger
import app.view.util.isNotNull
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventLogData
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MainEventType
import taxi.tap30.passenger.data.preferences.LongPrefDelegate
import taxi.tap30.passenger.data.preferences.NullableStringPrefDelegate
import taxi.tap30.passenger.data.preferences.longPref
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.UserLocation

class GpsUserLocationDataStore(
    private val context: Context,
    private val locationProvider: LocationProvider2,
    private val gson: Gson,
    private val gpsChecker: LocationChecker,
    private val mainEventActionLogger: MainEventLogger
) : UserLocationDataStore {

    /**
     * Held only in memory, so each new instance logs its first location again.
     */
    private var firstLocationLogged: Boolean = false

    /**
     * JSON of the last UserLocation written by updateCachedLocation; null until something is
     * saved.
     */
    private val lastLocationPref: NullableStringPrefDelegate = stringPref("last_location", null)
    /**
     * Epoch milliseconds of the last cache write; the default of 0 makes every expiry check treat
     * the cache as expired.
     */
    private val lastLocationFetchTimePref: LongPrefDelegate = longPref("LastLocationFetchTime", 0L)

    private var lastLocation: String? by lastLocationPref
    private var lastLocationFetchTime: Long by lastLocationFetchTimePref

    private val currentLocationFlow = MutableStateFlow<Location?>(null)

    private val userLocationFlow = MutableStateFlow<UserLocation?>(null)

    /**
     * Read once at construction; after that it changes only through updateGpsEnabled, so the
     * checker is not polled again.
     */
    private val gpsEnabledFlow = MutableStateFlow(isGpsEnabled())

    /**
     * Gives the parsed cache only while its save time is strictly newer than now minus the window:
     * saved 10 000 ms ago with a 60 000 ms window returns it, saved 60 000 ms ago returns null.
     */
    private fun getCachedUserLocation(
        lastLocationExpirationTime: Int
    ): UserLocation? = lastLocation
        ?.let { location -> gson.fromJson(location, UserLocation::class.java) }
        .takeIf { lastLocationFetchTime > System.currentTimeMillis() - lastLocationExpirationTime }

    override fun defaultLocation(): Coordinates = Coordinates(
        DEFAULT_LOCATION_LAT.toDouble(),
        DEFAULT_LOCATION_LON.toDouble()
    )

    private fun logFirstLocation(location: Location) {
        if (firstLocationLogged) return
        mainEventActionLogger.log(
            MainEventLogData(
                location = location.toActionLoggerLocation(location.accuracy),
                type = MainEventType.FIRST_LOCATION_RETRIEVED
            )
        )
        firstLocationLogged = true
    }

    /**
     * Prefers the UserLocation last set through updateUserLocation, so once one exists the
     * provider is not asked and fetchLocation returns that value instead of a new fix.
     */
    private suspend fun getCachedOrRequestedLocation(): Location {
        val savedLocation = userLocationFlow.value?.toLocation()
        val myLocation = if (savedLocation != null) {
            savedLocation
        } else {
            locationProvider.getCurrentLocation()
        }
        return myLocation
    }

    /**
     * Int.MAX_VALUE milliseconds is about 24.8 days, so even this lenient lookup drops an older
     * cache and falls back to the default.
     */
    override fun getCachedOrDefaultLocation(): Coordinates = getCachedUserLocation(Int.MAX_VALUE)
        ?.location
        ?: defaultLocation()

    override fun getCurrentLocationFlow(): StateFlow<Location?> = currentLocationFlow

    /**
     * A fresh cache wins without checking permission or GPS, and only a missing or stale cache
     * needs both to fetch. Otherwise the method throws, which getLocationOrDefault turns into the
     * default coordinates.
     */
    override suspend fun getCurrentOrCachedLocation(lastLocationExpirationTime: Int): Coordinates {
        val cachedLocation = getCachedUserLocation(
            lastLocationExpirationTime
        )?.let { Coordinates(it.location.latitude, it.location.longitude) }

        return when {
            cachedLocation.isNotNull() -> cachedLocation!!

            hasLocationPermission() && isGpsEnabled() -> {
                fetchLocation()
                    .let { Coordinates(it.latitude, it.longitude) }
            }

            else -> throw Exception("Location could not be provided")
        }
    }

    override suspend fun getLocationOrDefault(): Coordinates = try {
        getCurrentOrCachedLocation()
    } catch (t: Throwable) {
        defaultLocation()
    }

    /**
     * Builds a short-lived client, sends a settings check for a high-accuracy request with a 30 s
     * interval and a 5 s fastest interval, and suspends until the result callback hands back the
     * Status.
     */
    override suspend fun getLocationSettingsResultStatus() = suspendCancellableCoroutine<Status> {
        val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .build()

        try {
            val mLocationRequest = LocationRequest.create()
            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            mLocationRequest.interval = 30000
            mLocationRequest.fastestInterval = 5000
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
            builder.setAlwaysShow(true)
            val result: PendingResult<LocationSettingsResult> = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, builder.build())
            // Connects after the check is queued; the result callback and the cancellation handler
            // each disconnect it so the client does not outlive the call.
            googleApiClient.connect()
            result.setResultCallback { settingsResult ->
                googleApiClient.disconnect()
                it.resume(settingsResult.status)
            }
        } catch (throwable: Throwable) {
            it.resumeWithException(throwable)
        }

        it.invokeOnCancellation {
            googleApiClient.disconnect()
        }
    }

    override fun getUserLocationFlow(): StateFlow<UserLocation?> = userLocationFlow

    override fun hasLocationPermission(): Boolean = gpsChecker.hasLocationPermission()

    override fun isGpsEnabled(): Boolean = gpsChecker.isGpsEnabled()

    override fun isGpsEnabledFlow(): StateFlow<Boolean> = gpsEnabledFlow

    /**
     * Complement of the freshness test in getCachedUserLocation, so a save time exactly at the
     * window edge counts as expired in both.
     */
    override fun isLastLocationExpired(allowedLocationExpirationTime: Int): Boolean {
        return lastLocationFetchTime <= System.currentTimeMillis() - allowedLocationExpirationTime
    }

    override fun lastFetchedLocation(): Location? = currentLocationFlow.value

    override fun lastLocation(): Coordinates? =
        lastFetchedLocation()?.toTap30Location()

    /**
     * Unlike getCachedOrDefaultLocation, returns null rather than the default when the cache is
     * missing or older than the window.
     */
    override fun latestUsableLocation(lastUseableLocationExpirationTime: Int): Coordinates? =
        getCachedUserLocation(
            lastUseableLocationExpirationTime
        )
            ?.location

    /**
     * Stamps the time of the write, not the fix time of the location, so an old Location saved now
     * counts as fresh.
     */
    override fun updateCachedLocation(location: Location) {
        lastLocation = gson.toJson(location.toUserLocation())
        lastLocationFetchTime = System.currentTimeMillis()
    }

    /**
     * Logs before publishing, so the first-location event is sent before collectors see the value.
     */
    override fun updateCurrentLocation(location: Location) {
        logFirstLocation(location)
        currentLocationFlow.value = location
    }

    override fun updateGpsEnabled(enabled: Boolean) {
        gpsEnabledFlow.value = enabled
    }

    /**
     * Sets the in-memory user location first, so later fetchLocation calls return it, then
     * refreshes the preference cache and the current-location flow.
     */
    override fun updateUserLocation(userLocation: UserLocation) {
        do {
            val oldValue = userLocationFlow.value
            val newValue = userLocation
        } while (!userLocationFlow.compareAndSet(oldValue, newValue))
        updateCachedLocation(userLocation.toLocation())
        updateCurrentLocation(userLocation.toLocation())
    }

    /**
     * Resets the save time even when the value came from memory rather than the provider.
     */
    override suspend fun fetchLocation(): Location {
        val newLocation = getCachedOrRequestedLocation()

        updateCachedLocation(newLocation)
        updateCurrentLocation(newLocation)
        return newLocation
    }

    companion object {
        /**
         * Used by defaultLocation whenever no cache or fix can be given.
         */
        const val DEFAULT_LOCATION_LAT = 35.6892f
        const val DEFAULT_LOCATION_LON = 51.3890f
    }
}
