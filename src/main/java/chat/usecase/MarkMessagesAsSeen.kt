/*
 * Marks only the listed message ids in one room as seen, suspending until the repository call
 * returns.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.MessageId
import chat.message.ChatRoomId as RoomId

class MarkMessagesAsSeen(
    private val chatRepository: ChatRepository
) {
    suspend fun execute(roomId: RoomId, messageIds: List<MessageId>) =
        chatRepository.markMessagesAsSeen(roomId, messageIds)
}
