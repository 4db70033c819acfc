/*
 * Checks runtime permissions and GPS state through the given Context: location permission needs
 * both fine and coarse grants, and GPS counts only when its provider is on and the fine grant is
 * also held.
 */
package app.location12

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

class LocationChecker(val context: Context) {

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission,
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasLocationPermission(): Boolean = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isGpsEnabled(): Boolean {
        // The as? cast gives null instead of throwing when no LocationManager comes back, so the
        // result is then false.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager != null &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
