/*
 * Returns every stored step-voice record straight from the repository, with no filtering or route
 * selection.
 */
package app.navigation.voice

import step.voices.StepVoices
import voice2.VoiceRepository

open class GetAllStepsVoicesUseCase(
    private val routeVoiceRepository: VoiceRepository
) {
    open fun execute(): List<StepVoices> {
        return routeVoiceRepository.getAllStepsVoices()
    }
}
