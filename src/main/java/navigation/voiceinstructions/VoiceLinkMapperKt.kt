package navigation.voiceinstructions

import announcement.type.BatchVoiceInstructionLink
import fendavio.v1.GetBatchVoiceInstructionsLinkResponse

/**
 * address and address_announcement are copied as they are; the type goes through
 * toVoiceInstructionsAnnouncementType.
 */
fun GetBatchVoiceInstructionsLinkResponse.VoiceLink.toBatchVoiceInstructionLink(): BatchVoiceInstructionLink {
    return BatchVoiceInstructionLink(
        address = address,
        addressAnnouncement = address_announcement,
        announcementType = announcement_type.toVoiceInstructionsAnnouncementType(),
    )
}
