/*
 * Returns the repository's unread messages for one room, passing its result through unchanged.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatRoomId as RoomId

class GetUnreadMessages(private val repository: ChatRepository) {
    fun execute(roomId: RoomId) = repository.getUnreadMessages(roomId)
}
