package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatRoomId as RoomId

class MarkRoomAsSeen(
    private val chatRepository: ChatRepository
) {
    /**
     * Marks the whole room seen at once.
     */
    suspend fun execute(roomId: RoomId) = chatRepository.markRoomAsSeen(roomId)
}
