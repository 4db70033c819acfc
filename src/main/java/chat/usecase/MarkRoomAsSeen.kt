package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatRoomId as RoomId
import app.payment.wallet.DebitState

class MarkRoomAsSeen(
    private val chatRepository: ChatRepository
) : DebitState {
    /**
     * Fulfils DebitState by marking the whole room seen at once.
     */
    override suspend fun execute(roomId: RoomId) = chatRepository.markRoomAsSeen(roomId)
}
