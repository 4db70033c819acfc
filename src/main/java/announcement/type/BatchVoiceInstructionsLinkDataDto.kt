/*
 * Serializable holder for an announcement string and an alternative announcement string.
 */
package announcement.type

import kotlinx.serialization.Serializable

@Serializable
data class BatchVoiceInstructionsLinkDataDto(
    val announcement: String,
    val altAnnouncement: String,
)
