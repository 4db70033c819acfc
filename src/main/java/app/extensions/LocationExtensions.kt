/*
 * Wraps a location callback in a LocationListener that forwards location updates only, ignoring
 * provider and status events.
 */
package app.extensions

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

fun onLocationReceived(onLocationReceived: (Location) -> Unit, ) = object : LocationListener {

    override fun onLocationChanged(location: Location) =
        onLocationReceived.invoke(location)

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    // Empty body; the annotation matches the platform's deprecation of this callback.
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
