/*
 * Reads the stored voice playbacks for one step from the repository, addressed by route, leg and
 * step index.
 */
package app.navigation.voice

import app.voice2.VoicePlayback
import voice2.VoiceRepository

open class GetStepVoicesUseCase(
    private val routeVoiceRepository: VoiceRepository
) {
    open fun execute(routeIndex: Int, legIndex: Int, stepIndex: Int): List<VoicePlayback> {
        return routeVoiceRepository.getStepVoices(routeIndex, legIndex, stepIndex)
    }
}
