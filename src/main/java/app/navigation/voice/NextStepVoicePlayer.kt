/*
 * Chooses the next voice to play for one step and records it as played. It loads the step's stored
 * voices and keeps the unplayed ones whose trigger fires at the current distance and speed. It
 * then picks the one with the lowest order factor, marks it and returns it. When no voice
 * qualifies, it returns null.
 */
package app.navigation.voice

import app.navigation13.VoiceInstruction
import app.voice2.VoicePlayback

class NextStepVoicePlayer(
    private val getStepVoicesUseCase: GetStepVoicesUseCase,
    private val markVoiceAsPlayedUseCase: MarkVoiceAsPlayedUseCase
) {
    private fun findNextVoice(
        voices: List<VoicePlayback>,
        distanceRemaining: Int,
        maneuverSpeedInMetersPerSecond: Int
    ): VoicePlayback? {
        // Each trigger decides from the distance remaining and the current speed alone; ties on
        // order factor go to the first voice in list order.
        return voices
            .filter { voice -> !voice.isPlayed }
            .filter { voice -> voice.trigger.shouldTriggerByDistanceRemaining(
                distanceRemaining = distanceRemaining,
                currentSpeed = maneuverSpeedInMetersPerSecond
            ) }
            .minByOrNull { voice -> voice.trigger.orderFactor }
    }

    fun execute(
        routeIndex: Int,
        legIndex: Int,
        stepIndex: Int,
        distanceRemaining: Int,
        maneuverSpeedInMetersPerSecond: Int
    ): VoicePlayback? {
        val voices = getStepVoicesUseCase.execute(
            routeIndex,
            legIndex,
            stepIndex,
        )
        val nextVoice = findNextVoice(
            voices,
            distanceRemaining,
            maneuverSpeedInMetersPerSecond,
        )

        // The chosen voice is marked before it is returned. isLocal is true only when its maneuver
        // voice is a local voice instruction.
        nextVoice?.let {
            markVoiceAsPlayedUseCase.execute(
                routeIndex = routeIndex,
                legIndex = stepIndex,
                stepIndex = legIndex,
                trigger = it.trigger,
                isLocal = it.maneuverVoice is VoiceInstruction.LocalVoiceInstruction
            )
        }

        return nextVoice
    }
}
