package voice.state

import com.mapbox.api.directions.v5.models.VoiceInstructions

/** Voice playback flags and the instruction to play. */
interface PlayableVoiceState {
    val isPlayable: Boolean
    val isFirst: Boolean
    val voiceInstructions: VoiceInstructions?
}
