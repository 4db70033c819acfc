/*
 * Returns the repository's preview messages for one room, passing its result through unchanged.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatRoomId as RoomId

class GetPreviewMessages(private val repository: ChatRepository) {
    fun execute(roomId: RoomId) = repository.getPreviewMessages(roomId)
}
