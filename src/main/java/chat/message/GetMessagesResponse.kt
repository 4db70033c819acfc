/*
 * Returns a batch of messages with flags saying whether more exist in either direction.
 */
package chat.message

data class GetMessagesResponse(val messages: List<ChatMessage>, val hasNext: Boolean, val hasPrevious: Boolean)
