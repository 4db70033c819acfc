/*
 * Stores a list of local voice playbacks for one step. The list is filed under the route index
 * active at the time of the call, together with the leg and step taken from the info.
 */
package app.navigation.voice

import app.navigation.format.GetActiveRouteIndexUseCase
import app.voice2.NextStepVoiceInfo
import app.voice2.VoicePlayback
import voice2.VoiceRepository

open class UpdateLocalVoicesUseCase(
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val routeVoiceRepository: VoiceRepository
) {
    open fun execute(voiceNeededInfo: NextStepVoiceInfo, voices: List<VoicePlayback>) {
        val index = getActiveRouteIndexFlowUseCase.execute().value

        routeVoiceRepository.updateLocalVoices(index, voiceNeededInfo.legIndex, voiceNeededInfo.stepIndex, voices)

    }
}
