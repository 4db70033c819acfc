package ride.mapping2

import kotlinx.coroutines.flow.StateFlow
import editride.SafetyState

/**
 * The safety state of the current ride.
 */
interface GetSafetyStatusUseCase {
    fun execute(): StateFlow<SafetyState>
}
