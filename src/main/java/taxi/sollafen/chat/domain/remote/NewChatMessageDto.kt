/*
 * An outgoing chat message, made of a client id and a text body.
 */
package taxi.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class NewChatMessageDto(
    val clientId: String,
    val body: Body
) {
    @Keep
    data class Body(
        val content: String,
        val suggestedReplyId: String?
    ) {
        /**
         * This is the same for every body and is not a constructor parameter, so callers cannot
         * change it.
         */
        val type: String = "TEXT"
    }
}
