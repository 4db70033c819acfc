/*
 * Exposes the store's picture-in-picture state as a read-only StateFlow of Boolean for observers.
 */
package journey.usecase

import app.repository.ScreenStateStore
import kotlinx.coroutines.flow.StateFlow

open class GetPipModeStateUseCase(private val userJourneyRepository: ScreenStateStore) {
    open fun execute(): StateFlow<Boolean> = userJourneyRepository.pipModeState
}
