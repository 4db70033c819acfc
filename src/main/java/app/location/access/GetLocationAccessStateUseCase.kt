package app.location.access

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.location.permission.GpsPermissionState

/**
 * How far the app may use the location right now: no permission, foreground only, all the time
 * (background too), or permitted but with the device's location (GPS) switched off.
 */
class GetLocationAccessStateUseCase(private val context: Context) {

    fun execute(): GpsPermissionState {
        val foreground = isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!foreground) return GpsPermissionState.NotGranted
        if (!isLocationEnabled()) return GpsPermissionState.GpsOff
        // Before Android Q there is no separate background permission: foreground access is
        // access all the time.
        val background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        return if (background) GpsPermissionState.AllTimeGranted else GpsPermissionState.ForegroundGranted
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun isLocationEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.isLocationEnabled
        } else {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }
}
