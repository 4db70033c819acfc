/*
 * Posts a new message to the given room through the repository and returns whatever that
 * suspending call yields.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatRoomId as RoomId
import ir.sollafen.chat.domain.remote.NewMessage

class PostChatMessage(
    private val chatRepository: ChatRepository
) {
    suspend fun execute(roomId: RoomId, message: NewMessage) =
        chatRepository.postMessage(roomId = roomId, message)
}
