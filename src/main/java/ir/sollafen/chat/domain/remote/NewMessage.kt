/*
 * Pairs a client id with message content and an optional suggested reply id.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep
import chat.message.MessageContent

@Keep
data class NewMessage(
    val clientId: String,
    val body: MessageContent,
    val suggestedReplyId: String? = null,
)
