/*
 * Builds local voice playbacks for one step of the active route. It reads the current route index
 * and routes model, then hands the leg's steps to the repository. A missing routes model, route or
 * leg yields an empty list, never null.
 */
package app.navigation.voice

import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import app.voice2.NextStepVoiceInfo
import app.voice2.VoicePlayback
import voice2.VoiceRepository

open class GetLocalVoicesUseCase(
    private val routeVoiceRepository: VoiceRepository,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val getRoutesFlowUseCase: GetRoutesUseCase
) {
    open fun execute(
        voiceNeededInfo: NextStepVoiceInfo
    ): List<VoicePlayback> {
        val index = getActiveRouteIndexFlowUseCase.execute().value
        val routesModel = getRoutesFlowUseCase.execute().value
        val route = routesModel?.routes?.getOrNull(index)

        return (if (route != null) {
            val leg = route.legs.getOrNull(voiceNeededInfo.legIndex)
            if (leg != null) {
                // The first argument is true only for the first leg. The whole step list and the
                // step index are passed, not a single step.
                routeVoiceRepository.getLocalVoices(
                    voiceNeededInfo.legIndex == 0,
                    leg.steps,
                    voiceNeededInfo.stepIndex,
                )
            } else null
        } else null) ?: emptyList()
    }
}
