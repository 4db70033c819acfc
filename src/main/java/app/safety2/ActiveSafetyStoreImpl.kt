package app.safety2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * In-memory [ActiveSafetyStore]; its state lasts as long as the process.
 */
class ActiveSafetyStoreImpl : ActiveSafetyStore {
    private val safety = MutableStateFlow<ActiveSafety?>(null)

    override fun safetyFlow(): StateFlow<ActiveSafety?> = safety.asStateFlow()

    override fun updateSafety(safety: ActiveSafety?) {
        this.safety.value = safety
    }
}
