/*
 * Holds a list of chat message DTOs plus the two boolean flags hasNext and hasPrevious.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class GetMessagesResponseDto(
    val messages: List<ChatMessageDto>,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
)
