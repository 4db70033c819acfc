/*
 * Pages through a room's messages, answering from the repository's cached message flow when it
 * holds messages beside the anchor, and fetching otherwise. getMessages moves forward from
 * afterMessageId, getMessagesBefore moves backward from messageId, and both use paginationCount as
 * the fetch size.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatMessage as Message2
import chat.message.MessageId
import chat.message.GetMessagesResponse as MessagePage
import chat.message.ChatRoomId as RoomId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class GetChatMessages(
    private val repository: ChatRepository
) {
    companion object {
        const val paginationCount = 20
    }

    suspend fun getMessages(roomId: RoomId, afterMessageId: MessageId?): MessagePage {
        return repository.messages(roomId)
            .first()
            .filter { it !is Message2.Local && it.room == roomId }
            .ifEmpty {
                // An empty filtered cache falls back to this room's unread messages snapshot.
                repository.unreadMessages().value
                    .filter { it !is Message2.Local && it.room == roomId }
            }.let {
                // With no anchor the first message matches at index 0; an anchor that is not
                // cached gives -1.
                val newLastIdx = it.indexOfFirst {
                    afterMessageId == null || it.id == afterMessageId
                }
                // A match on the last index means nothing newer is cached, so a fetch follows;
                // e.g. five messages with the anchor at index 2 return the two after it.
                if (newLastIdx >= 0 && newLastIdx != it.lastIndex) {
                    val startIdx = if (afterMessageId != null) newLastIdx + 1 else 0
                    val newMessages = it.drop(startIdx)
                    if (newMessages.isNotEmpty()) {
                        return@let MessagePage(newMessages, hasNext = true, hasPrevious = true)
                    }
                }
                // Cache misses fetch 20 messages after the anchor, or the room's recent messages
                // when there is none.
                if (afterMessageId != null) {
                    repository.fetchPaginatedMessages(
                        roomId = roomId,
                        afterMessageId = afterMessageId,
                        messageCount = paginationCount
                    )
                } else {
                    repository.fetchRecentMessages(roomId = roomId)
                }
            }
    }

    suspend fun getMessagesBefore(roomId: RoomId, messageId: MessageId): MessagePage {
        val messages = repository.messages(roomId).first()
        val selectedMessageIdx = messages.indexOfFirst { it.id == messageId }
        // This cache is not filtered for Local messages; an anchor at index 0 yields an empty
        // slice and so falls back to a fetch.
        if (selectedMessageIdx >= 0 && selectedMessageIdx != messages.lastIndex) {
            val olderMessages = messages.take(selectedMessageIdx)
            if (olderMessages.isNotEmpty()) {
                return MessagePage(olderMessages, hasNext = true, hasPrevious = true)
            }
        }
        // The count is negated to -20 for the backward direction, while the anchor still goes in
        // afterMessageId.
        return repository.fetchPaginatedMessages(
            roomId = roomId,
            afterMessageId = messageId,
            messageCount = -paginationCount
        )
    }

    fun getMessagesFlow(forChatRoomId: RoomId): Flow<List<Message2>>{
       return repository.messages(forChatRoomId)
    }
}
