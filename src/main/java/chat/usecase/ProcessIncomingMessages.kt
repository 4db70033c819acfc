/*
 * Hands a received batch to the repository, then acknowledges only the message with the latest
 * createdAt through SendMessageAck; an empty batch sends no ack.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatMessage as Message2

class ProcessIncomingMessages(
    private val repository: ChatRepository,
    private val sendChatMessageAck: SendMessageAck
) {
    suspend fun execute(messages: List<Message2>) {
        repository.newMessagesReceived(messages)
        // acknowledge only the newest message of the batch
        messages.maxByOrNull { it.createdAt }?.let { sendChatMessageAck.execute(messageId = it.id) }
    }
}
