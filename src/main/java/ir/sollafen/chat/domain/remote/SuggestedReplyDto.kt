/*
 * Pairs a suggested reply's id with its text content.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class SuggestedReplyDto(
    val id: String,
    val content: String,
)
