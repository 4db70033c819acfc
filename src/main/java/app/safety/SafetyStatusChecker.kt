/*
 * Decides whether safety counts as active, returning false whenever the service lacks safety
 * availability.
 */
package app.safety

import app.datetime.format.syncDeviceTimeWithServer
import editride.SafetyState

class SafetyStatusChecker() {

    fun execute(
        safetyStatus: SafetyState,
        availableSafetyInService: Boolean
    ): Boolean {

        if (!availableSafetyInService) return false

        return when (safetyStatus) {
            is SafetyState.Enabled -> {

                // Enabled counts only when it has an expiry whose server-synced time still gives a
                // positive diffToNow(); an Enabled state with no expiry is false.
                return if (safetyStatus.expiredAt != null) {
                    val serverTimeExpiredAt = safetyStatus.expiredAt!!.syncDeviceTimeWithServer()
                    serverTimeExpiredAt.diffToNow() > 0
                } else
                    false
            }
            is SafetyState.InProgress -> true
            SafetyState.Idle -> false
        }

    }

}
