/*
 * Pairs a typed reply id with the reply text; equality compares both.
 */
package chat.message

data class SuggestedReply(
    val id: SuggestedReplyId,
    val content: String
)
