/*
 * Fetches safety data from the repository and records the result in the active safety store.
 */
package safety.state

import app.safety2.ActiveSafetyStore
import oldsafety.SafetyRepository
import taxi.tap30.passenger.domain.entity.ActiveSafety

@Deprecated("This will be deleted as soon as safety chat is released!")
class RequestOldSafetyUseCase(
    private val safetyRepository: SafetyRepository,
    private val safetyDataStore: ActiveSafetyStore
) {
    suspend fun execute(): ActiveSafety {
        // The store is updated only after the request returns. If the request throws, the
        // exception propagates and the store keeps its previous value.
        return safetyRepository.requestOldSafety().also {
            safetyDataStore.updateSafety(it)
        }
    }
}
