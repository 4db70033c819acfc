/*
 * Wraps a sticker list that may itself be null rather than just empty.
 */
package ir.sollafen.chat.domain.remote

import androidx.annotation.Keep

@Keep
data class StickersResponseDto(
    val stickers: List<StickerDto>?,
)
