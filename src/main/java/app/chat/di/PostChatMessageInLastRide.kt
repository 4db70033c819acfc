/*
 * Posts a text message to the chat room of the current ride and reports success only when the
 * repository returns a remote message.
 */
package app.chat.di

import app.stickers.ChatRepository
import chat.message.ChatMessage.Remote as RemoteMessage2
import chat.message.MessageContent.TextContent
import ir.sollafen.chat.domain.remote.NewMessage
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import java.util.UUID

/**
 * Use case for posting chat message in last ride
 */
class PostChatMessageInLastRide(
    private val chatRepository: ChatRepository,
    private val getRideUseCase: GetRideUseCase,
) {
    suspend fun execute(message: String): Boolean {
        val ride = getRideUseCase.getRide().value
        val messagingType = ride?.messagingType
        // Returns false without posting when there is no ride or its messaging type is not chat.
        val chatType = (messagingType as? RideMessagingType.Chat) ?: return false

        val roomId = chatType.roomId

        // A fresh random UUID goes with each new message.
        val uuid = UUID.randomUUID().toString()
        val newMessage = NewMessage(uuid, TextContent(message))

        val result = chatRepository.postMessage(roomId, newMessage)

        return result is RemoteMessage2
    }
}
