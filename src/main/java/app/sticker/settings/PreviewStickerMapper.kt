/*
 * Maps a sticker's thumbnail type string to the preview StickerType, falling back to Image for any
 * unrecognized value.
 */
package app.sticker.settings

import app.chat.message.StickerType
import chat.message.Sticker

fun Sticker.toPreviewStickerTypeUiModel(): StickerType {
    return when (thumbnailType) {
        "image" -> {
            StickerType.Image
        }
        "lottie" -> {
            StickerType.Lottie
        }
        else -> {
            StickerType.Image
        }
    }
}
