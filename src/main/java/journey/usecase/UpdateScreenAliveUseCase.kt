/*
 * Passes a new screen-alive flag to the store without checking or transforming it.
 */
package journey.usecase

import app.repository.ScreenStateStore

open class UpdateScreenAliveUseCase(private val userJourneyRepository: ScreenStateStore) {
    open fun execute(value: Boolean) {
        userJourneyRepository.updateScreenAliveState(value)
    }
}
