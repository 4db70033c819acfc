/*
 * Copies the request's announcement and alternative announcement, field for field, into the link
 * data DTO.
 */
package app.voice2

import announcement.type.BatchVoiceInstructionsLinkDataDto

internal fun BatchVoiceInstructionRequest.toBatchVoiceInstructionsLinkDataDto() =
    BatchVoiceInstructionsLinkDataDto(
        announcement = announcement,
        altAnnouncement = altAnnouncement,
    )
