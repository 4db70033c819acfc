/*
 * Models a chat message as one of two variants, sent or received. Both share an id and a creation
 * time. Only the sent variant carries a delivery status.
 */
package app.chat.message

sealed class ChatMessage(
    open val messageId: String,
    open val createdAt: Long,
) {
    data class SentMessage(
        override val messageId: String,
        override val createdAt: Long,
        val content: ChatMessageContent,
        val status: ChatMessageStatus,
    ) : ChatMessage(messageId = messageId, createdAt = createdAt) {
        /**
         * The text starts with Sent rather than the class name, and lists the status after the
         * content.
         */
        override fun toString(): String {
            return "Sent(messageId=$messageId, createdAt=$createdAt, content=$content, status=$status)"
        }
    }

    data class ReceivedMessage(
        override val messageId: String,
        override val createdAt: Long,
        val content: ChatMessageContent,
    ) : ChatMessage(messageId = messageId, createdAt = createdAt) {
        /**
         * Like the sent variant's text, but with no status field.
         */
        override fun toString(): String {
            return "Received(messageId=$messageId, createdAt=$createdAt, content=$content)"
        }
    }
}
