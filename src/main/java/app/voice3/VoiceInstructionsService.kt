package app.voice3

import announcement.type.BatchVoiceInstructionsLinkRequestDto
import announcement.type.BatchVoiceInstructionsLinkDto

import taxi.tap30.api.ApiResponse

interface VoiceInstructionsService {
    /**
     * Suspend function seen from Java: the Object return is either the result or a suspension
     * marker.
     */
    suspend fun getBatchVoiceInstructionsLink(request: BatchVoiceInstructionsLinkRequestDto?): ApiResponse<List<BatchVoiceInstructionsLinkDto>>

    /**
     * The file arrives as a raw byte array.
     */
    suspend fun getTtsFile(path: String): ByteArray
}
