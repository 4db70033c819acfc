package app.voice3

import java.io.IOException

import fendavio.v1.GetBatchVoiceInstructionsLinkRequest
import fendavio.v1.GetBatchVoiceInstructionsLinkResponse

interface VoiceInstructionsApi {
    /**
     * Declares IOException, so Java callers must handle I/O failure from this suspending call.
     */
    suspend fun getBatchVoiceInstructionsLink(request: GetBatchVoiceInstructionsLinkRequest): GetBatchVoiceInstructionsLinkResponse
}
