/*
 * Sticker record in which every field is required except thumbnailType, which may be null.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class StickerDto(
    val id: String,
    val url: String,
    val alts: List<String>,
    val thumbnailUrl: String,
    val thumbnailType: String?,
    val type: String,
)
