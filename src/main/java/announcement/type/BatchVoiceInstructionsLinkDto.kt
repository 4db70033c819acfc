/*
 * Wire-format link that kotlinx.serialization encodes and decodes; toBatchVoiceInstructionLink
 * turns it into BatchVoiceInstructionLink.
 */
package announcement.type

import kotlinx.serialization.Serializable

/**
 * Every property, including the announcement type enum, must itself be serializable for this to
 * compile.
 */
@Serializable
data class BatchVoiceInstructionsLinkDto(
    val address: String,
    val addressAnnouncement: String,
    val announcementType: VoiceInstructionsAnnouncementTypeDto,
) {
    companion object {
        val mock =
            BatchVoiceInstructionsLinkDto(
                "",
                "",
                VoiceInstructionsAnnouncementTypeDto.Announcement
            )
    }
}
