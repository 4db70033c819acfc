/*
 * Wraps a LocationReceiver as a LocationListener2 that converts each received location and
 * forwards it, passing null through.
 */
package maps

import app.location5.toLocation
import location2.LocationListener2
import location3.Location as Location2

fun LocationReceiver.toCoreCalbevanLocationListener(): LocationListener2 = object : LocationListener2 {
    override fun onLocationReceived(location: Location2?) {
        this@toCoreCalbevanLocationListener.onLocationReceived(location?.toLocation())
    }
}
