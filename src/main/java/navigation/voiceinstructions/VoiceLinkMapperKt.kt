package navigation.voiceinstructions

import announcement.type.BatchVoiceInstructionLink
import fendavio.v1.GetBatchVoiceInstructionsLinkResponse

/**
 * address becomes link and address_announcement becomes altLink; the type goes through
 * toVoiceInstructionsAnnouncementType.
 */
fun GetBatchVoiceInstructionsLinkResponse.VoiceLink.toBatchVoiceInstructionLink(): BatchVoiceInstructionLink {
    return BatchVoiceInstructionLink(
        link = address,
        altLink = address_announcement,
        type = announcement_type.toVoiceInstructionsAnnouncementType(),
    )
}
