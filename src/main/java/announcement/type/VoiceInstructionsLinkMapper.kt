/*
 * Builds the batch link request body by converting each request, in order, into one data entry.
 */
package announcement.type

import app.voice2.BatchVoiceInstructionRequest
import app.voice2.toBatchVoiceInstructionsLinkDataDto

internal fun List<BatchVoiceInstructionRequest>.toBatchVoiceInstructionsLinkRequestDto(): BatchVoiceInstructionsLinkRequestDto {
    // An empty input list gives an empty data list.
    return BatchVoiceInstructionsLinkRequestDto(data = this.map { it.toBatchVoiceInstructionsLinkDataDto() })
}
