package app.stickers

import chat.message.ChatRoomId
import ir.sollafen.chat.domain.remote.NewMessage
import ir.sollafen.chat.remote.SupportChatMessageDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import chat.message.ChatMessagingConfig
import chat.message.MessageId
import chat.message.GetMessagesResponse as MessagePage
import chat.message.ChatMessage as Message2
import chat.message.Sticker

interface ChatRepository {
    /**
     * Exposed as a StateFlow, so every collector gets the current config immediately.
     */
    fun config(): StateFlow<ChatMessagingConfig>

    fun updateConfig(config: ChatMessagingConfig)

    suspend fun postMessage(roomId: ChatRoomId, message: NewMessage): Message2

    suspend fun postSupportMessage(roomId: ChatRoomId, messageId: String, text: String): Message2

    suspend fun markRoomAsSeen(roomId: ChatRoomId)

    suspend fun markMessagesAsSeen(roomId: ChatRoomId, messageIds: List<MessageId>)

    /**
     * A continuous stream, whereas fetchRecentMessages_VMPKB24 suspends and returns a single
     * MessagePage.
     */
    fun messages(roomId: ChatRoomId): Flow<List<Message2>>

    suspend fun fetchRecentMessages(roomId: ChatRoomId): MessagePage

    /**
     * lastMessage_Id is the point to continue from; pageSize sets how many messages are requested.
     */
    suspend fun fetchPaginatedMessages(roomId: ChatRoomId, afterMessageId: MessageId, messageCount: Int): MessagePage

    fun clearRecentMessages()

    suspend fun fetchAndUpdateSupportMessages(roomId: ChatRoomId): List<SupportChatMessageDto>

    suspend fun fetchStickers(q: String): List<Sticker>

    suspend fun sendAckForMessage(messageId: MessageId)

    fun getPreviewMessages(roomId: ChatRoomId): Flow<List<Message2>>

    fun getUnreadMessages(roomId: ChatRoomId): Flow<List<Message2>>

    /**
     * Not tied to a chat, unlike getUnreadMessages_nF_Yfq4, and it always holds a current value.
     */
    fun unreadMessages(): StateFlow<List<Message2>>

    fun clearPreviewMessages()

    /**
     * Accepts a list of any Message2 subtype.
     */
    fun newMessagesReceived(messages: List<Message2>)
}
