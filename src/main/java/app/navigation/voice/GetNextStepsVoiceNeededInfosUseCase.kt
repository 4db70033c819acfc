/*
 * Narrows the upcoming step window of the active route to the steps a caller still needs voices
 * for. The active route index is read once. It is used both to build the window and to match
 * stored step-voice records by route, leg and step. The caller's condition is then applied to each
 * matched record.
 */
package app.navigation.voice

import app.navigation.format.GetActiveRouteIndexUseCase
import app.voice2.NextStepVoiceInfo
import step.voices.StepVoices

open class GetNextStepsVoiceNeededInfosUseCase(
    private val getAllStepsVoicesUseCase: GetAllStepsVoicesUseCase,
    private val getNextStepsVoiceInfoUseCase: GetNextStepsVoiceInfoUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase
) {
    open fun execute(
        currentLegIndex: Int,
        currentStepIndex: Int,
        condition: (StepVoices) -> Boolean
    ): List<NextStepVoiceInfo> {
        val index = getActiveRouteIndexFlowUseCase.execute().value
        val stepVoices = getAllStepsVoicesUseCase.execute().toList()

        val nextPoints = getNextStepsVoiceInfoUseCase.execute(
            routeIndex = index,
            currentLegIndex = currentLegIndex,
            currentStepIndex =  currentStepIndex
        )

        return nextPoints.filter { step ->
            val foundStepVoices = stepVoices.find {
                voice ->
                    voice.routeIndex == index &&
                            voice.legIndex == step.legIndex &&
                            voice.stepIndex == step.stepIndex
            }

            // A step with no stored record is kept, so steps with nothing stored yet count as
            // needing voices.
            if(foundStepVoices != null) {
                condition(foundStepVoices)
            } else true
        }
    }
}
