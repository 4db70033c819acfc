/*
 * Response body for a posted chat message; @Keep stops code shrinking from removing it.
 */
package taxi.tap30.passenger.ui.chat

import androidx.annotation.Keep
import ir.sollafen.chat.domain.remote.ChatMessageDto

@Keep
data class PostChatMessageResponseDto(
    val chatMessage: ChatMessageDto
)
