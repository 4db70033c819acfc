package app.safety2

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * Holds the safety request that is active in the current ride; null while there is none.
 */
interface ActiveSafetyStore {
    fun safetyFlow(): StateFlow<ActiveSafety?>

    fun updateSafety(safety: ActiveSafety?)
}
