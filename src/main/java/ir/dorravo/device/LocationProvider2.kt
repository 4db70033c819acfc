/*
 * Holds a context and lazily fetches its LocationManager on first access, null if unavailable.
 */
package ir.dorravo.device

import android.content.Context
import android.location.LocationManager

class LocationProvider2(private val context: Context) {
    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }
}
