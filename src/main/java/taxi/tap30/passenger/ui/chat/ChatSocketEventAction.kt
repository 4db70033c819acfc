/*
 * Sealed set of chat socket events; its one case carries a received ChatMessageDto and is
 * Serializable.
 */
package taxi.tap30.passenger.ui.chat

import androidx.annotation.Keep
import ir.sollafen.chat.domain.remote.ChatMessageDto
import java.io.Serializable

@Keep
sealed class ChatSocketEventAction {
  @Keep
  data class NewMessageReceived(
    val message: ChatMessageDto,
  ) : ChatSocketEventAction(), Serializable
}
