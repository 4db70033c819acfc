/*
 * Stores a single RideId through a Gson-serialized preference delegate whose default is null; each
 * setRideId overwrites the previous id, and getRideId reads back through the delegate.
 */
package app.ride8

import com.google.gson.Gson
import taxi.tap30.passenger.data.preferences.GsonPref
import taxi.tap30.passenger.domain.entity.RideId

class DriverArrivedRideIdCache(
    gson: Gson,
) {

    private val rideIdPreference = GsonPref<RideId?>(gson, "RideIdForDriverArrivedTimer", null, RideId::class.java as Class<RideId?>)
    private var cachedRideId: RideId? by rideIdPreference

    fun getRideId(): RideId? {
        return cachedRideId
    }

    fun setRideId(rideId: RideId) {
        this.cachedRideId = rideId
    }
}
