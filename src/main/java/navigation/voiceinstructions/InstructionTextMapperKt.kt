package navigation.voiceinstructions

import app.voice2.BatchVoiceInstructionRequest
import fendavio.v1.GetBatchVoiceInstructionsLinkRequest

/**
 * announcement goes to text and altAnnouncement to alt_text as they are, with no fallback between
 * them.
 */
fun BatchVoiceInstructionRequest.toInstructionText(): GetBatchVoiceInstructionsLinkRequest.InstructionText {
    return GetBatchVoiceInstructionsLinkRequest.InstructionText(
        text = announcement,
        alt_text = altAnnouncement,
    )
}
