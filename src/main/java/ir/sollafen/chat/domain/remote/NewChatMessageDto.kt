/*
 * Outgoing payload that pairs a client id with a body whose type comes from its sticker id.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class NewChatMessageDto(
    val clientId: String,
    val messageBody: Body,
) {
    @Keep
    data class Body(
        val content: String,
        val suggestedReplyId: String?,
        val stickerId: String? = null,
    ){
        /**
         * Any non-null stickerId gives STICKER and null gives TEXT; because type is declared in
         * the class body, equals and copy ignore it.
         */
        val type =when{
            stickerId != null -> "STICKER"
            else -> "TEXT"
        }
    }
}
