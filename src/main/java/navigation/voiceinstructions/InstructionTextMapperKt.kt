package navigation.voiceinstructions

import app.voice2.BatchVoiceInstructionRequest
import fendavio.v1.GetBatchVoiceInstructionsLinkRequest

/**
 * announcement and altAnnouncement are copied as they are, with no fallback between
 * them.
 */
fun BatchVoiceInstructionRequest.toInstructionText(): GetBatchVoiceInstructionsLinkRequest.InstructionText {
    return GetBatchVoiceInstructionsLinkRequest.InstructionText(
        announcement = announcement,
        alt_announcement = altAnnouncement,
    )
}
