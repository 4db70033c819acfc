/*
 * Passes an ActiveSafety value unchanged to the ActiveSafetyStore's updateSafety.
 */
package passenger.safety

import app.safety2.ActiveSafetyStore
import taxi.tap30.passenger.domain.entity.ActiveSafety

class UpdateActiveSafetyUseCase(
    private val safetyDataStore: ActiveSafetyStore
) {
    fun execute(activeSafety: ActiveSafety) {
        safetyDataStore.updateSafety(activeSafety)
    }
}
