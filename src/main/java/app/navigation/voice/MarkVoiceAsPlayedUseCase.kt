package app.navigation.voice

import app.navigation13.TriggerCondition
import voice2.VoiceRepository

open class MarkVoiceAsPlayedUseCase(
    private val routeVoiceRepository: VoiceRepository
) {
    /**
     * Forwards all five values unchanged. The repository uses the indices, trigger and isLocal to
     * find the voice.
     */
    open fun execute(
        routeIndex: Int,
        legIndex: Int,
        stepIndex: Int,
        trigger: TriggerCondition,
        isLocal: Boolean
    ) {

        // The repository takes the step index before the leg index.
        routeVoiceRepository.markVoiceAsPlayed(routeIndex, stepIndex, legIndex, trigger, isLocal)

    }
}
