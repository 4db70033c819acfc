package app.location.gps

import android.content.Context
import android.location.LocationManager

/**
 * Whether the device's GPS provider is switched on. A missing location manager, or one that
 * throws, counts as off.
 */
fun isGpsEnabled(context: Context): Boolean = try {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
} catch (e: Exception) {
    false
}
