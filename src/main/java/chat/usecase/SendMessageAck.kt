/*
 * Sends an acknowledgement for a single message id through the repository and returns nothing.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.MessageId

class SendMessageAck(
    private val chatRepository: ChatRepository
) {
    suspend fun execute(messageId: MessageId) {
        chatRepository.sendAckForMessage(messageId)
    }
}
