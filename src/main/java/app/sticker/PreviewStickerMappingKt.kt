/*
 * Maps a sticker's thumbnail type string to a preview type; unknown strings fall back to Image.
 */
package app.sticker

import preview.PreviewStickerType
import model.StickerItem

internal fun StickerItem.toPreviewStickerTypeUiModel(): PreviewStickerType {
  return when (thumbnailType) {
    "image" -> PreviewStickerType.Image
    "lottie" -> PreviewStickerType.Lottie
    else -> PreviewStickerType.Image
  }
}
