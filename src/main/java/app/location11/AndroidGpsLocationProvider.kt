/*
 * Serves coarse, current and live locations by delegating to either the fused or the system
 * provider and tagging each result with the source it came from. Every public call re-checks Play
 * services availability, so two calls in a row may use different providers. No state is kept
 * beyond the injected providers and context. The permission check is separate from provider choice
 * and only reports whether fine location access is granted.
 */
package app.location11

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.device.mapping.toLocation
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import location3.Location
import app.flags.LocationProvider2 as LocationSource
import app.location11.LocationProvider2 as GpsLocationProvider

/**
 * A [GpsLocationProvider] implementation that uses the [FusedLocationProvider] if Google Play services
 * are available, otherwise falls back to Android's native [SystemLocationProvider].
 */
class AndroidGpsLocationProvider(
    private val fusedLocationProvider: FusedLocationProvider,
    private val systemLocationProvider: SystemLocationProvider,
    private val context: Context,
) : GpsLocationProvider {
    /**
     * Queried on every call; any result code other than SUCCESS is treated as unavailable and
     * selects the system provider.
     */
    private fun isPlayServicesAvailable(): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()
        val googleApiResult =
            googleApi.isGooglePlayServicesAvailable(context) ==
                com.google.android.gms.common.ConnectionResult.SUCCESS
        return googleApiResult
    }

    /**
     * The raw result is converted with toLocation, tagged Fused or Android, so callers can tell
     * which provider produced the location.
     */
    override suspend fun getCoarseLocation(): Location =
        if (isPlayServicesAvailable()) {
            fusedLocationProvider
                .getCoarseLocation()
                .toLocation(LocationSource.Fused)
        } else {
            systemLocationProvider
                .getCoarseLocation()
                .toLocation(LocationSource.Android)
        }

    override suspend fun getCurrentLocation(): Location =
        if (isPlayServicesAvailable()) {
            fusedLocationProvider
                .getCurrentLocation()
                .toLocation(LocationSource.Fused)
        } else {
            systemLocationProvider
                .getCurrentLocation()
                .toLocation(LocationSource.Android)
        }

    /**
     * The availability check runs once, when the flow is built, not per emission, so a collector
     * keeps the chosen provider for the flow's lifetime; interval is passed through unchanged.
     */
    override fun getLiveLocationFlow(interval: Long): Flow<Location> =
        if (isPlayServicesAvailable()) {
            fusedLocationProvider
                .getLiveLocationFlow(interval)
                .map { it.toLocation(LocationSource.Fused) }
        } else {
            systemLocationProvider
                .getLiveLocationFlow(interval)
                .map { it.toLocation(LocationSource.Android) }
        }

    /**
     * Below API level M the && short-circuits and this returns false without checking; only
     * ACCESS_FINE_LOCATION counts, so a coarse-only grant also yields false.
     */
    override fun isGpsLocationPermissionGranted(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
}
