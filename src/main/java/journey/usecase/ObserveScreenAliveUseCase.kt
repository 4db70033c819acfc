/*
 * Exposes the store's screen-alive flag as a StateFlow that observers collect for changes.
 */
package journey.usecase

import app.repository.ScreenStateStore
import kotlinx.coroutines.flow.StateFlow

class ObserveScreenAliveUseCase(private val userJourneyRepository: ScreenStateStore) {
    fun execute(): StateFlow<Boolean> = userJourneyRepository.screenAliveFlow
}
