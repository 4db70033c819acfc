package app.safety2

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * Reads and writes the active safety request through the shared ActiveSafetyStore, so every
 * SafetyStore instance sees the same state.
 */
class SafetyStore(private val activeSafetyStore: ActiveSafetyStore) {
    fun safetyFlow(): StateFlow<ActiveSafety?> = activeSafetyStore.safetyFlow()

    fun updateSafety(safety: ActiveSafety?) {
        activeSafetyStore.updateSafety(safety)
    }
}
