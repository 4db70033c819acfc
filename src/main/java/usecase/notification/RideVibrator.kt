package usecase.notification

import android.content.Context
import app.android.ext.vibrateByPattern
import taxi.tap30.passenger.data.preferences.nonNullStringPref
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.Ride

class RideVibrator(private val context: Context){

    fun vibrate(ride: Ride){
	    // Both values persist across calls and rides.
	    var lastRideVibrateId by stringPref("LAST_RIDE_VIBRATE_ID_v2")
	    var lastRideVibrateStatus by nonNullStringPref("LAST_RIDE_VIBRATE_STATUS", "")

	    // Vibrates when either id or status differs, so a status change within the same ride
	    // also vibrates.
	    if (ride.id.id != lastRideVibrateId ||
            ride.status.name != lastRideVibrateStatus
        ) {
		    lastRideVibrateId = ride.id.id
            lastRideVibrateStatus = ride.status.name
		    context.vibrateByPattern(longArrayOf(0, 200, 200, 200))
	    }
    }
}
