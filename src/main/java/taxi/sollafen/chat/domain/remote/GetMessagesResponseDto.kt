/*
 * One page of chat messages, with flags telling whether further pages exist either side.
 */
package taxi.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class GetMessagesResponseDto(
    val messages: List<ChatMessageDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean
)
