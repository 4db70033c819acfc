/*
 * Wraps each instruction request's text, in list order, into one batch link request; an empty list
 * gives an empty batch.
 */
package navigation.voiceinstructions

import app.voice2.BatchVoiceInstructionRequest
import fendavio.v1.GetBatchVoiceInstructionsLinkRequest

fun List<BatchVoiceInstructionRequest>.toGetBatchVoiceInstructionsLinkRequest(): GetBatchVoiceInstructionsLinkRequest {
    return GetBatchVoiceInstructionsLinkRequest(
        map {
            it.toInstructionText()
        },
    )
}
