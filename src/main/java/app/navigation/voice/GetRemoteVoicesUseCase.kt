/*
 * Fetches remote voice playbacks for a single step of the active route, suspending while the
 * repository call runs. Unlike the local variant, it passes only the step itself. It returns null,
 * not an empty list, when the routes model, route, leg or step is missing.
 */
package app.navigation.voice

import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import app.voice2.NextStepVoiceInfo
import app.voice2.VoicePlayback
import voice2.VoiceRepository

open class GetRemoteVoicesUseCase(
    private val routeVoiceRepository: VoiceRepository,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val getRoutesFlowUseCase: GetRoutesUseCase
) {
    open suspend fun execute(voiceNeededInfo: NextStepVoiceInfo): List<VoicePlayback>? {
        val index = getActiveRouteIndexFlowUseCase.execute().value
        val routesModel = getRoutesFlowUseCase.execute().value
        val routesModelRoute = routesModel?.routes?.getOrNull(index) ?: return null

        return routesModelRoute.legs.getOrNull(voiceNeededInfo.legIndex)?.let {
            // This return leaves the whole execute, not just the let block.
            val step = it.steps.getOrNull(voiceNeededInfo.stepIndex) ?: return null

            routeVoiceRepository.getRemoteVoices(step = step)
        }
    }
}
