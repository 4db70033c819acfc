/*
 * Models chat messages as a sealed hierarchy of three variants (local, status update and remote)
 * that share body, room, seen time and notify flag, and take id and creation time from
 * MessageBase. Because the class is sealed, a when over ChatMessage can cover every variant
 * without an else branch.
 */
package chat.message

import ir.sollafen.chat.domain.Originator

sealed class ChatMessage : MessageBase() {

    abstract val body: MessageContent
    abstract val room: ChatRoomId
    abstract val seenTime: Long?
    abstract val shouldNotify: Boolean

    /**
     * Derived rather than stored, so any non-null seenTime, even 0, counts as seen.
     */
    val isSeen: Boolean
        get() = seenTime != null

    data class Local(
        override val id: MessageId,
        override val body: MessageContent,
        override val room: ChatRoomId,
        override val createdAt: Long,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        val suggestedReplyId: String?,
        val isSent: Boolean = false,
        val isError: Boolean = false
    ) : ChatMessage()

    data class StatusUpdate(
        override val id: MessageId,
        override val body: MessageContent,
        override val room: ChatRoomId,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        val suggestedReplies: List<SuggestedReply>,
        val suggestedStickers: List<SuggestedSticker>,
        override val createdAt: Long,
    ) : ChatMessage()

    /**
     * Only Remote records an originator, plus an avatarPath that defaults to null.
     */
    data class Remote(
        override val id: MessageId,
        override val body: MessageContent,
        override val room: ChatRoomId,
        override val shouldNotify: Boolean,
        override val seenTime: Long?,
        val originator: Originator,
        val suggestedReplies: List<SuggestedReply>,
        val suggestedStickers: List<SuggestedSticker>,
        override val createdAt: Long,
        val avatarPath: String? = null
    ) : ChatMessage()
}
