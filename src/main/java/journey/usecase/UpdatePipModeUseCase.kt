/*
 * Passes a new picture-in-picture flag straight to the shared screen state store.
 */
package journey.usecase

import app.repository.ScreenStateStore

open class UpdatePipModeUseCase(private val userJourneyRepository: ScreenStateStore) {
    open fun execute(value: Boolean) {
        userJourneyRepository.updatePipMode(value)
    }
}
