/*
 * Computes the window of upcoming step positions, starting at the current step, for which voices
 * should be fetched. The chosen route's legs are flattened into one ordered list of leg and step
 * pairs. The current pair is then located in that list, and a slice of up to the configured count
 * of following positions is taken. An unknown route, or a current pair not in the list, gives an
 * empty list.
 */
package app.navigation.voice

import app.api.request.RequestExecutor
import app.navigation.format.GetRoutesUseCase
import app.voice2.NextStepVoiceInfo

open class GetNextStepsVoiceInfoUseCase(
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val getAppConfigFlowUseCase: RequestExecutor
) {
    companion object {
        const val NEXT_STEP_COUNT_NEEDED_FOR_FETCHING = 3
    }

    private fun getStepIndicesForRoute(routeIndex: Int): List<NextStepVoiceInfo> {
        val routesModel = getRoutesFlowUseCase.execute().value

        val route = routesModel?.routes?.getOrNull(routeIndex)

        if(route != null){
            val stepIndices = mutableListOf<NextStepVoiceInfo>()
            // The list is built in leg order, then step order, so the flat position used for
            // slicing runs across leg boundaries.
            route.legs.forEachIndexed { leg_index, leg_value ->
                leg_value.steps.forEachIndexed { step_index, step_value ->
                    stepIndices.add(NextStepVoiceInfo(legIndex = leg_index, stepIndex = step_index))
                }
            }
            return stepIndices
        }
        else return emptyList()
    }

    private fun indexOfStep(
        steps: List<NextStepVoiceInfo>,
        currentLegIndex: Int,
        currentStepIndex: Int
    ) : Int? {
        val currentIndex = steps.indexOfFirst {
            step -> (step.legIndex == currentLegIndex && step.stepIndex == currentStepIndex)
        }

        return if(currentIndex < 0) null else currentIndex
    }

    /**
     * The value from the app config wins. The constant is used only when the config, its tts
     * section or the value itself is null.
     */
    private fun getNextStepCountNeededForFetchingFromConfig(): Int {
        return ((getAppConfigFlowUseCase.execute().value?.tts
            ?.nextStepCountNeededForFetching)
            ?: NEXT_STEP_COUNT_NEEDED_FOR_FETCHING)
    }

    private fun sliceNextSteps(
        steps: List<NextStepVoiceInfo>,
        currentIndex: Int
    ) : List<NextStepVoiceInfo> {
        val lastIndex = currentIndex + getNextStepCountNeededForFetchingFromConfig()
        // Example: 10 steps, current index 8 and a count of 3 give lastIndex 11, clamped to 9, so
        // positions 8 and 9. The current step is always included, so the window holds count plus
        // one entries when there is room.
        val sliceEndIndex = if(lastIndex > steps.size - 1) steps.size - 1 else lastIndex
        return steps.slice(currentIndex..sliceEndIndex)
    }

    open fun execute(
        routeIndex: Int,
        currentLegIndex: Int,
        currentStepIndex: Int
    ): List<NextStepVoiceInfo> {
        val stepIndices = getStepIndicesForRoute(routeIndex)
        val currentIndex = indexOfStep(stepIndices, currentLegIndex, currentStepIndex)

        return if (currentIndex != null) {
            sliceNextSteps(stepIndices, currentIndex)
        } else emptyList()
    }

}
