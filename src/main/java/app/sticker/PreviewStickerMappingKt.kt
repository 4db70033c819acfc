/*
 * Maps a sticker's thumbnail type string to a preview type; unknown strings fall back to Image.
 */
package app.sticker

import app.chat.message.StickerType as PreviewStickerType
import chat.message.Sticker as StickerItem

internal fun StickerItem.toPreviewStickerTypeUiModel(): PreviewStickerType {
  return when (thumbnailType) {
    "image" -> PreviewStickerType.Image
    "lottie" -> PreviewStickerType.Lottie
    else -> PreviewStickerType.Image
  }
}
