/*
 * Lists the upcoming steps that still need local voices. The shared next-steps query keeps a step
 * when its stored record has no local voices, or when no record exists.
 */
package app.navigation.voice

import app.voice2.NextStepVoiceInfo

open class GetLocalVoiceNeededInfosUseCase(
    private val getNextStepsVoiceNeededInfosUseCase: GetNextStepsVoiceNeededInfosUseCase
) {
    open fun execute(currentLegIndex: Int, currentStepIndex: Int): List<NextStepVoiceInfo> {
        return getNextStepsVoiceNeededInfosUseCase.execute(
            currentLegIndex, currentStepIndex
        ) { stepVoices -> stepVoices.localVoices == null }
    }
}
