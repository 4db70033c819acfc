/*
 * Adapts ChatApi to the SupportChatApi interface, forwarding each call with the room id and
 * reshaping the result. Ride chat pages are mapped through toGetMessageResponse, and a posted
 * message is mapped through toChatMessage. Support endpoints return the data field of their
 * response envelope. The class keeps no state, and any exception from ChatApi passes straight to
 * the caller.
 */
package app.chat.di

import chat.message.ChatMessage
import chat.message.GetMessagesResponse as MessagePage
import app.chat.support.SupportChatApi
import ir.sollafen.chat.domain.remote.NewChatMessageDto
import ir.sollafen.chat.domain.remote.StickersResponseDto
import ir.sollafen.chat.domain.remote.toChatMessage
import ir.sollafen.chat.domain.remote.toGetMessageResponse
import ir.sollafen.chat.remote.SupportChatMessageDto
import ir.sollafen.chat.remote.SupportNewMessageBody
import ir.sollafen.chat.remote.SupportTextContentDto

class RemoteChatMessageApi(
    private val chatApi: ChatApi
) : SupportChatApi {

    override suspend fun fetchAndUpdateSupportMessages(roomId: String): List<SupportChatMessageDto> =
        chatApi.fetchAndUpdateSupportMessages(roomId).data

    /**
     * A null messageId is sent as an empty string through orEmpty. The requested limit is passed
     * to ChatApi as its offset argument.
     */
    override suspend fun fetchPaginatedMessages(
        roomId: String,
        messageId: String?,
        limit: Int
    ): MessagePage =
        chatApi.fetchPagedMessages(
            roomId = roomId,
            lastMessageId = messageId.orEmpty(),
            offset = limit
        ).toGetMessageResponse()

    override suspend fun fetchRecentMessages(
        roomId: String
    ): MessagePage =
        chatApi.fetchRecentMessages(roomId)
            .toGetMessageResponse()

    override suspend fun fetchStickers(
        roomId: String
    ): StickersResponseDto =
        chatApi.fetchStickers(roomId)

    override suspend fun markRoomAsSeen(
        roomId: String
    ) {
        chatApi.markRoomAsSeen(roomId)
    }

    /**
     * The server's response wraps the created message in its chatMessage field, and that field is
     * converted to the domain ChatMessage.
     */
    override suspend fun postMessage(
        roomId: String,
        message: NewChatMessageDto
    ): ChatMessage =
        chatApi.postMessage(
            roomId = roomId,
            body = message
        ).chatMessage.toChatMessage()!!

    override suspend fun postSupportMessage(
        roomId: String,
        message: String
    ): SupportChatMessageDto {
        // Plain text is wrapped in SupportTextContentDto inside SupportNewMessageBody, which is
        // the request shape the support endpoint takes.
        val body = SupportNewMessageBody(
            text = SupportTextContentDto(text = message)
        )
        return chatApi.postSupportMessage(roomId, body).data
    }
}
