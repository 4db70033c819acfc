/*
 * Base for every message type, requiring each to supply a creation time and an id.
 */
package chat.message

sealed class MessageBase {
    abstract val createdAt: Long
    abstract val id: MessageId
}
