/*
 * Immutable snapshot of voice playback flags and the instruction; defaults mean not playable, not
 * first, and no instruction.
 */
package voice.state

import androidx.annotation.VisibleForTesting
import com.mapbox.api.directions.v5.models.VoiceInstructions

@VisibleForTesting
internal data class MapboxVoiceInstructionsState(
    override val isPlayable: Boolean = false,
    override val isFirst: Boolean = false,
    override val voiceInstructions: VoiceInstructions? = null
) : PlayableVoiceState
