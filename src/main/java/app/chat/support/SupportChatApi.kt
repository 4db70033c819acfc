package app.chat.support

import ir.sollafen.chat.domain.remote.NewChatMessageDto
import ir.sollafen.chat.domain.remote.StickersResponseDto
import ir.sollafen.chat.remote.SupportChatMessageDto

import chat.message.GetMessagesResponse as MessagePage
import chat.message.ChatMessage

/**
 * Room-scoped chat calls. Each one suspends through its continuation, so the Object return only
 * carries the suspension protocol.
 */
interface SupportChatApi {
    suspend fun fetchAndUpdateSupportMessages(roomId: String): List<SupportChatMessageDto>

    /**
     * The cursor and limit choose the page. The returned MessagePage is what the next cursor
     * should come from.
     */
    suspend fun fetchPaginatedMessages(roomId: String, messageId: String?, limit: Int): MessagePage

    suspend fun fetchRecentMessages(roomId: String): MessagePage

    suspend fun fetchStickers(roomId: String): StickersResponseDto

    suspend fun markRoomAsSeen(roomId: String)

    suspend fun postMessage(roomId: String, message: NewChatMessageDto): ChatMessage

    /**
     * Sends plain text, while postMessage sends a prepared DTO.
     */
    suspend fun postSupportMessage(roomId: String, message: String): SupportChatMessageDto
}
