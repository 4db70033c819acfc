/*
 * Turns the stored active safety into a SafetyState stream that falls back to an enabled state.
 */
package safety.state

import app.dispatch.map
import app.safety2.ActiveSafetyStore
import kotlinx.coroutines.flow.StateFlow
import editride.SafetyState
import safetymapper.toSafetyStatus
import taxi.tap30.passenger.domain.entity.ActiveSafety

class GetSafetyStatusUseCase(
    private val safetyDataStore: ActiveSafetyStore
) : ride.mapping2.GetSafetyStatusUseCase {

    /**
     * The returned StateFlow maps lazily, so mapSafety runs on every value read and on every
     * emission.
     */
    override fun execute():StateFlow<SafetyState> =
        safetyDataStore
            .safetyFlow()
            .map { mapSafety(it) }

    companion object {
        /**
         * Returns SafetyState.Enabled() both when no safety is stored and when toSafetyStatus
         * yields null.
         */
        fun mapSafety(safety: ActiveSafety?): SafetyState =
            when (safety) {
                null -> SafetyState.Enabled()
                else -> safety.toSafetyStatus() ?: SafetyState.Enabled()
            }
    }
}
