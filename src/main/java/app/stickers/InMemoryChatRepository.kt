/*
 * Keeps chat state in four MutableStateFlows (config, per-room messages, unread and preview) and
 * copies server results into them. Every write to a room goes through upsert, whose merge replaces
 * messages by id and keeps the list sorted by createdAt; remove and markSeenLocally edit the same
 * map. Incoming messages feed both the unread and preview lists, which are trimmed separately:
 * marking seen removes from unread only, and acknowledging removes from preview only.
 */
package app.stickers

import app.chat.support.SupportChatApi
import app.chat.support.toChatMessage
import chat.message.ChatMessagingConfig
import chat.message.ChatRoomId
import chat.message.GetMessagesResponse as MessagePage
import chat.message.ChatMessage as Message2
import chat.message.MessageId
import chat.message.Sticker
import ir.sollafen.chat.domain.Originator
import ir.sollafen.chat.domain.remote.NewMessage
import ir.sollafen.chat.domain.remote.toNewMessageDto
import ir.sollafen.chat.domain.remote.toSticker
import ir.sollafen.chat.remote.SupportChatMessageDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Keeps the chat rooms' messages, unread and preview messages and the chat config in memory, and
 * talks to the server through [SupportChatApi]. Messages are kept per room, ordered by creation
 * time; a message arriving again (same id) replaces the kept one.
 */
class InMemoryChatRepository(
    private val chatApi: SupportChatApi,
) : ChatRepository {

    private val configState = MutableStateFlow(ChatMessagingConfig())
    private val messagesState = MutableStateFlow<Map<ChatRoomId, List<Message2>>>(emptyMap())
    private val unreadState = MutableStateFlow<List<Message2>>(emptyList())
    private val previewState = MutableStateFlow<List<Message2>>(emptyList())

    override fun config(): StateFlow<ChatMessagingConfig> = configState.asStateFlow()

    override fun updateConfig(config: ChatMessagingConfig) {
        configState.value = config
    }

    /**
     * The message shows at once as a local (unsent) message; it is replaced by the server's copy
     * on success and marked as failed on error.
     */
    override suspend fun postMessage(roomId: ChatRoomId, message: NewMessage): Message2 {
        // The local copy takes its id from the client id, so the error copy below replaces it in
        // place; its createdAt comes from the device clock.
        val local = Message2.Local(
            id = MessageId(message.clientId),
            body = message.body,
            room = roomId,
            createdAt = System.currentTimeMillis(),
            shouldNotify = false,
            seenTime = null,
            suggestedReplyId = message.suggestedReplyId,
        )
        upsert(roomId, listOf(local))
        val sent = try {
            chatApi.postMessage(roomId.id, message.toNewMessageDto())
        } catch (throwable: Throwable) {
            // Same id, so merge swaps the pending copy for the failed one before the exception
            // reaches the caller.
            upsert(roomId, listOf(local.copy(isError = true)))
            throw throwable
        }
        // The server copy may carry a different id, so the local one is removed first, or both
        // would stay. These are two separate updates, so a collector can briefly see neither copy.
        remove(roomId, local.id)
        upsert(roomId, listOf(sent))
        return sent
    }

    /**
     * messageId is the id of the pending local copy, replaced by the server's message.
     */
    override suspend fun postSupportMessage(roomId: ChatRoomId, messageId: String, text: String): Message2 {
        // No local copy is added here; the caller's pending message under messageId is dropped
        // only after the server call succeeds, and stays as it is if the call throws.
        val sent = chatApi.postSupportMessage(roomId.id, text).toChatMessage(defaultRoomId = roomId.id)
        remove(roomId, MessageId(messageId))
        upsert(roomId, listOf(sent))
        return sent
    }

    override suspend fun markRoomAsSeen(roomId: ChatRoomId) {
        chatApi.markRoomAsSeen(roomId.id)
        // Marks every kept message of the room, read after the server call returns, so messages
        // kept by then are included.
        val ids = messagesState.value[roomId].orEmpty().map { it.id }
        markSeenLocally(roomId, ids)
    }

    override suspend fun markMessagesAsSeen(roomId: ChatRoomId, messageIds: List<MessageId>) {
        markSeenLocally(roomId, messageIds)
    }

    /**
     * Maps the whole state, so collectors get an emission whenever any room changes, even when
     * this room's list is equal to the last one.
     */
    override fun messages(roomId: ChatRoomId): Flow<List<Message2>> =
        messagesState.map { it[roomId].orEmpty() }

    override suspend fun fetchRecentMessages(roomId: ChatRoomId): MessagePage =
        chatApi.fetchRecentMessages(roomId.id).also { upsert(roomId, it.messages) }

    override suspend fun fetchPaginatedMessages(
        roomId: ChatRoomId,
        afterMessageId: MessageId,
        messageCount: Int
    ): MessagePage =
        chatApi.fetchPaginatedMessages(roomId.id, afterMessageId.id, messageCount)
            .also { upsert(roomId, it.messages) }

    /**
     * The recent messages are the incoming ones not yet seen (what a notification shows); the
     * rooms keep their messages.
     */
    override fun clearRecentMessages() {
        unreadState.value = emptyList()
    }

    override suspend fun fetchAndUpdateSupportMessages(roomId: ChatRoomId): List<SupportChatMessageDto> =
        chatApi.fetchAndUpdateSupportMessages(roomId.id).also { messages ->
            upsert(roomId, messages.map { it.toChatMessage(defaultRoomId = roomId.id) })
        }

    override suspend fun fetchStickers(q: String): List<Sticker> =
        chatApi.fetchStickers(q).stickers.orEmpty().map { it.toSticker() }

    /**
     * The chat API has no acknowledgement endpoint; an acknowledged message only leaves the
     * preview list, since it has reached the user.
     */
    override suspend fun sendAckForMessage(messageId: MessageId) {
        // Only the preview list changes; the message stays unread and stays in its room.
        previewState.update { messages -> messages.filterNot { it.id == messageId } }
    }

    override fun getPreviewMessages(roomId: ChatRoomId): Flow<List<Message2>> =
        previewState.map { messages -> messages.filter { it.room == roomId } }

    override fun getUnreadMessages(roomId: ChatRoomId): Flow<List<Message2>> =
        unreadState.map { messages -> messages.filter { it.room == roomId } }

    override fun unreadMessages(): StateFlow<List<Message2>> = unreadState.asStateFlow()

    override fun clearPreviewMessages() {
        previewState.value = emptyList()
    }

    /**
     * Incoming messages join their rooms; unseen ones from the other side also become unread and
     * preview messages.
     */
    override fun newMessagesReceived(messages: List<Message2>) {
        messages.groupBy { it.room }.forEach { (roomId, roomMessages) -> upsert(roomId, roomMessages) }
        // Filters the full input rather than each room; Local messages never count as incoming
        // (see isIncoming).
        val incoming = messages.filter { it.isIncoming() && !it.isSeen }
        if (incoming.isEmpty()) return
        unreadState.update { merge(it, incoming) }
        previewState.update { merge(it, incoming) }
    }

    private fun Message2.isIncoming(): Boolean = when (this) {
        is Message2.Remote -> originator != Originator.Self
        is Message2.StatusUpdate -> true
        is Message2.Local -> false
    }

    private fun markSeenLocally(roomId: ChatRoomId, messageIds: List<MessageId>) {
        if (messageIds.isEmpty()) return
        val ids = messageIds.toSet()
        val now = System.currentTimeMillis()
        // A room with no kept messages is left alone rather than created empty; messages already
        // seen keep their earlier seenTime.
        messagesState.update { rooms ->
            val roomMessages = rooms[roomId] ?: return@update rooms
            rooms + (roomId to roomMessages.map { if (it.id in ids && !it.isSeen) it.seen(now) else it })
        }
        // Removes from unread even when the room had no kept messages; the preview list is left
        // unchanged.
        unreadState.update { unread -> unread.filterNot { it.room == roomId && it.id in ids } }
    }

    private fun Message2.seen(time: Long): Message2 = when (this) {
        is Message2.Local -> copy(seenTime = time)
        is Message2.Remote -> copy(seenTime = time)
        is Message2.StatusUpdate -> copy(seenTime = time)
    }

    /**
     * Empty input returns early, so no room is created with an empty list.
     */
    private fun upsert(roomId: ChatRoomId, messages: List<Message2>) {
        if (messages.isEmpty()) return
        // update reruns its lambda if another write lands in between, so the lambda must stay free
        // of side effects.
        messagesState.update { rooms -> rooms + (roomId to merge(rooms[roomId].orEmpty(), messages)) }
    }

    private fun remove(roomId: ChatRoomId, messageId: MessageId) {
        messagesState.update { rooms ->
            val roomMessages = rooms[roomId] ?: return@update rooms
            rooms + (roomId to roomMessages.filterNot { it.id == messageId })
        }
    }

    private fun merge(current: List<Message2>, new: List<Message2>): List<Message2> {
        val newIds = new.map { it.id }.toSet()
        // Example: current [A@1, B@3] and new [B'@3, C@2] give [A] + [B', C], sorted to [A@1, C@2,
        // B'@3]. sortedBy is stable, so equal createdAt values keep kept-then-new order.
        return (current.filterNot { it.id in newIds } + new).sortedBy { it.createdAt }
    }
}
