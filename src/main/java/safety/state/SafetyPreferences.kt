/*
 * Counts distinct rides in preferences to choose between the full and small safety display levels.
 */
package safety.state

import taxi.tap30.passenger.data.preferences.intPref
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.Ride

class SafetyPreferences {
    private val rideCountPref = intPref("show_safety", 0)
    private val lastSafetyRideIdPref = stringPref("RIDE_ID_FOR_SAFETY_v2")

    private var rideCountForShowTutorial by rideCountPref
    private var lastSafetyRideId by lastSafetyRideIdPref

    /**
     * For example, after six distinct rides the count is 6, which is above 5, so the level is
     * Small. At exactly 5 it stays Full.
     */
    val safetyStatus: SafetyLevel
        get() = when {
            rideCountForShowTutorial > 5 -> SafetyLevel.Small
            else -> SafetyLevel.Full
        }

    fun updateSafetyCount(ride: Ride) {
        // Comparing with the last stored id skips repeat calls for the same ride. A ride seen
        // earlier but not last counts again, so the sequence A, B, A adds three.
        if (lastSafetyRideId != ride.id.id) {
            lastSafetyRideId = ride.id.id
            rideCountForShowTutorial++
        }
    }

    enum class SafetyLevel {
        Full, Small
    }
}
