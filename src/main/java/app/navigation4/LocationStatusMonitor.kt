/*
 * Implements GpsLocationBridge by tracking GPS-provider and location-permission status and fanning
 * changes out to registered listeners. User-location listeners and shutdown are delegated to a
 * LocationTrackerGroup. start registers a broadcast receiver whose forwarder calls
 * notifyGpsStatusChanged, and stop unregisters it, so each start needs one matching stop.
 * Permission changes are not observed here, so the owner must call onPermissionStatusReceived to
 * re-read and broadcast them. showTurnOnGpsLocation checks high-accuracy settings through Play
 * services and launches any resolution through the given launcher.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.bridge.GpsLocationBridge
import app.bellaza.presentation.receiver.GpsStatusBroadcastReceiver
import app.location.tracker.LocationTrackerGroup
import app.location10.GpsStatusListener
import app.location10.PermissionStatusListener
import app.location10.UserLocationListener
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

class LocationStatusMonitor(
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    private val context: Context,
    private val multiLocationTracker: LocationTrackerGroup,
) : GpsLocationBridge {
    /**
     * Each add or remove replaces the list rather than mutating it, so a forEach already running
     * keeps iterating the old snapshot. Adding the same listener twice stores it twice, and one
     * remove takes out only the first occurrence.
     */
    private var gpsStatusListeners: List<GpsStatusListener> = emptyList()
    private var permissionStatusListeners: List<PermissionStatusListener> = emptyList()

    /**
     * The receiver gets a forwarder that calls back into this monitor, so broadcasts reach
     * gpsStatusListeners.
     */
    private val gpsStatusReceiver = GpsStatusBroadcastReceiver(GpsStatusForwarder(this))

    override fun addOnGpsStatusChange(onGpsStatusChange: GpsStatusListener) {
        gpsStatusListeners = gpsStatusListeners + onGpsStatusChange
    }

    override fun addOnPermissionStatusChange(onPermissionStatusChange: PermissionStatusListener) {
        permissionStatusListeners = permissionStatusListeners + onPermissionStatusChange
    }

    override fun addOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        multiLocationTracker.addOnUserLocationChange(onUserLocationChange)
    }

    /**
     * Only the tracker is stopped. The provider-change receiver stays registered until stop is
     * called.
     */
    override fun destroy() {
        multiLocationTracker.stop()
    }

    override fun getCurrentGpsStatus(): Boolean = isGpsEnabled()

    override fun getCurrentPermissionStatus(): Boolean = isLocationPermissionGranted()

    override fun onGpsStatusReceived() {
        // Re-reads the provider state at call time instead of taking a value from the caller, so
        // listeners always get the current reading.
        notifyGpsStatusChanged(isGpsEnabled())
    }

    override fun onPermissionStatusReceived() {
        val isEnabled = isLocationPermissionGranted()
        permissionStatusListeners.forEach { listener ->
            listener.onPermissionStatusChanged(isEnabled)
        }
    }

    override fun openGpsSettings() {
        val intent =
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        context.startActivity(intent)
    }

    override fun removeOnGpsStatusChange(onGpsStatusChange: GpsStatusListener) {
        gpsStatusListeners = gpsStatusListeners - onGpsStatusChange
    }

    override fun removeOnPermissionStatusChange(onPermissionStatusChange: PermissionStatusListener) {
        permissionStatusListeners = permissionStatusListeners - onPermissionStatusChange
    }

    override fun removeOnUserLocationChange(onUserLocationChange: UserLocationListener) {
        multiLocationTracker.removeOnUserLocationChange(onUserLocationChange)
    }

    override fun showTurnOnGpsLocation() {
        val locationRequest =
            LocationRequest
                .Builder(1000L)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build()
        val builder =
            LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(context)
        settingsClient
            .checkLocationSettings(builder.build())
            .addOnFailureListener { exception ->
                handleSettingsResolution(exception)
            }
    }

    override fun start() {
        registerGpsReceiver()
    }

    override fun stop() {
        unregisterGpsReceiver()
    }

    private fun handleSettingsResolution(exception: Exception) {
        // Failures that cannot be resolved by the user are dropped without notifying anyone.
        if (exception !is ResolvableApiException) return

        // The dialog's outcome is delivered to whatever callback was registered with this
        // launcher, not to this class.
        activityResultLauncher.launch(
            IntentSenderRequest.Builder(exception.resolution).build(),
        )
    }

    private fun isGpsEnabled(): Boolean = app.location.gps.isGpsEnabled(context)

    private fun isLocationPermissionGranted(): Boolean = app.image.loading.isLocationPermissionGranted(context)

    private fun notifyGpsStatusChanged(isEnabled: Boolean) {
        gpsStatusListeners.forEach { listener ->
            listener.onGpsStatusChanged(isEnabled)
        }
    }

    private fun registerGpsReceiver() {
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps the receiver closed to other apps.
        // Earlier versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                gpsStatusReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            context.registerReceiver(gpsStatusReceiver, filter)
        }
    }

    private fun unregisterGpsReceiver() {
        // Android's unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered. So stop without a prior start, or a second stop, fails.
        context.unregisterReceiver(gpsStatusReceiver)
    }

    /**
     * Implements (Boolean) -> Unit so the receiver can invoke it as a plain function. Being
     * nested, it can reach the monitor's private notifyGpsStatusChanged.
     */
    private class GpsStatusForwarder(
        private val monitor: LocationStatusMonitor,
    ) : (Boolean) -> Unit {
        override fun invoke(isEnabled: Boolean) {
            monitor.notifyGpsStatusChanged(isEnabled)
        }
    }
}
