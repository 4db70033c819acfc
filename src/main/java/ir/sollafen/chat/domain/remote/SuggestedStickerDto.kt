/*
 * Carries only a sticker id, with no URL or other details.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class SuggestedStickerDto(
    val id: String,
)
