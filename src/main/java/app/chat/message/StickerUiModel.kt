/*
 * Holds one sticker's id, its URL and the StickerType that decides how that URL is drawn.
 */
package app.chat.message

data class StickerUiModel(
    val id: String,
    val url: String,
    val type: StickerType
)
