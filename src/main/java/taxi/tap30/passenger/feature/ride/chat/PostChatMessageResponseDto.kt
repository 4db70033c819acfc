/*
 * Response model wrapping the chat message returned after posting one.
 */
package taxi.tap30.passenger.feature.ride.chat

import androidx.annotation.Keep

import taxi.sollafen.chat.domain.remote.ChatMessageDto

@Keep
data class PostChatMessageResponseDto(
    val message: ChatMessageDto
)
