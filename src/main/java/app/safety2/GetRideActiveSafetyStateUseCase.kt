package app.safety2

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.ActiveSafety

/**
 * The safety request active in the current ride, as held by the store; null while there is none.
 */
class GetRideActiveSafetyStateUseCase(
    private val activeSafetyStore: ActiveSafetyStore,
) {
    fun execute(): StateFlow<ActiveSafety?> = activeSafetyStore.safetyFlow()
}
