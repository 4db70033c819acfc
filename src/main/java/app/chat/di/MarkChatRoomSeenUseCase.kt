package app.chat.di

import app.stickers.ChatRepository
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

class MarkChatRoomSeenUseCase(
    private val chatRepository: ChatRepository,
    private val getRideUseCase: GetRideUseCase
) {
    suspend fun execute() {
        val roomId = (getRideUseCase.ride.value?.messagingType as? RideMessagingType.Chat)?.roomId
        roomId ?: return
        chatRepository.markRoomAsSeen(roomId)
    }
}
