/*
 * Serializable payload recording a trip's voice mode and the place the change came from.
 */
package analytics.setting

import kotlinx.serialization.Serializable

@Serializable
data class VoiceModeChangeData(
    val tripId: String,
    val voiceMode: AnalyticsVoiceMode,

    val voiceModeChangePlace: VoiceModeChangePlace,
) {

    companion object {
        /**
         * Fixed sample instance with an empty trip id, active voice mode and navigation as the
         * place.
         */
        val mock = VoiceModeChangeData(
            tripId = "",
            voiceMode = AnalyticsVoiceMode.VOICE_MODE_ACTIVE,
            voiceModeChangePlace = VoiceModeChangePlace.VOICE_MODE_CHANGE_PLACE_FROM_NAVIGATION,
        )
    }

}
