/*
 * Serializable request body carrying batch voice-instruction link entries under key data.
 */
package announcement.type

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatchVoiceInstructionsLinkRequestDto(
    @SerialName("data")
    val data: List<BatchVoiceInstructionsLinkDataDto>
)
