/*
 * Builds the nullable safety button config for the in-ride screen from three flows: safety status,
 * the current ride and safety availability.
 */
package inride.ui

import app.safety.SafetyAvailabilityUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import editride.SafetyState
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import app.compose.component.SafetyButtonConfig

class GetSafetyButtonStateUseCase(
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val getRideUseCase: GetRideUseCase,
    private val getSafetyAvailabilityUseCase: SafetyAvailabilityUseCase,
) {
    fun execute(): Flow<SafetyButtonConfig?> {

        // combine emits only after every source has emitted, and filterNotNull holds output back
        // until a ride exists; the ride value itself is ignored and only retriggers the mapping.
        return combine(
            getSafetyStatusUseCase.execute(),
            getRideUseCase.getRide().filterNotNull(),
            getSafetyAvailabilityUseCase.execute()
        ) { safetyStatus, _, isSafetyAvailable ->

            if (!isSafetyAvailable) return@combine null

            // Only InProgress gives Activated; any other status gives Maximal.
            when (safetyStatus) {
                is SafetyState.InProgress -> {
                    SafetyButtonConfig.Activated
                }

                else -> {
                    SafetyButtonConfig.Maximal
                }
            }
        }
    }
}
