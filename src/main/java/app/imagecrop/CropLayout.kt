/*
 * Holds the fit scale, drawn size and crop square that calculateCropLayout computes; cropRect
 * builds the square's bounds from its center and half size.
 */
package app.imagecrop

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

data class CropLayout(
    val fitScale: Float,
    val totalScale: Float,
    val imageDrawWidth: Float,
    val imageDrawHeight: Float,
    val cropHalfSize: Float,
    val cropCenter: Offset,
) {
    val cropRect: Rect
        get() = Rect(
            left = cropCenter.x - cropHalfSize,
            top = cropCenter.y - cropHalfSize,
            right = cropCenter.x + cropHalfSize,
            bottom = cropCenter.y + cropHalfSize,
        )
}
