/*
 * Pairs a trigger condition with the voice instruction to play, plus a mutable flag that records
 * whether it has already been played.
 */
package app.voice2

import app.navigation13.TriggerCondition
import app.navigation13.VoiceInstruction

data class VoicePlayback(
    val trigger: TriggerCondition,
    val maneuverVoice: VoiceInstruction,
    var isPlayed: Boolean = false,
) {
    override fun toString(): String =
        "Voice(trigger=$trigger, maneuverVoice=$maneuverVoice, isPlayed=$isPlayed)"

    public companion object {
        /**
         * isPlayed is left at its default, so the mock starts unplayed.
         */
        val mock: VoicePlayback = VoicePlayback(
            trigger = TriggerCondition.Distance.mock,
            maneuverVoice = VoiceInstruction.LocalVoiceInstruction.mock,
        )
    }
}
