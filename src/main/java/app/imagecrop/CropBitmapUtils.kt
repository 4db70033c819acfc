/*
 * Computes where a bitmap and a square crop window sit inside a container, keeps the user's zoom
 * and pan in bounds, and renders the cropped square. calculateCropLayout fits the bitmap inside
 * the container, applies the zoom and centers the crop square. The clamping and cropping functions
 * all build on that layout. clampScale and clampOffset bound the zoom and the offset, which is
 * measured from the centered image. cropSquareBitmap redraws the crop square with the same scale
 * and offset. loadBitmapFromUri decodes the source and downsizes large images first.
 */
package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import kotlin.math.max
import kotlin.math.min

const val CROP_SIZE_RATIO = 0.85f
const val CROPPED_IMAGE_SIZE = 125

fun calculateCropLayout(
    bitmap: Bitmap,
    containerSize: Size,
    scale: Float,
): CropLayout {
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()

    // Fit-inside scale: a 1000x500 bitmap in a 400x800 container gives min(0.4, 1.6) = 0.4, so it
    // is drawn 400x200 before zoom.
    val fitScale = min(
        containerSize.width / bitmapWidth,
        containerSize.height / bitmapHeight,
    )
    val totalScale = fitScale * scale
    // The same container gives 400 / 2 * 0.85 = 170, a 340-wide crop square.
    val cropHalfSize = min(containerSize.width, containerSize.height) / 2f * CROP_SIZE_RATIO

    return CropLayout(
        fitScale = fitScale,
        totalScale = totalScale,
        imageDrawWidth = bitmapWidth * totalScale,
        imageDrawHeight = bitmapHeight * totalScale,
        cropHalfSize = cropHalfSize,
        cropCenter = Offset(
            x = containerSize.width / 2f,
            y = containerSize.height / 2f,
        ),
    )
}

fun minScaleToCoverCrop(
    bitmap: Bitmap,
    containerSize: Size,
): Float {
    // A zero container would make the fit scale divide by zero, so there is no zoom limit until
    // the container is measured.
    if (containerSize == Size.Zero) return 1f

    val layout = calculateCropLayout(
        bitmap = bitmap,
        containerSize = containerSize,
        scale = 1f,
    )
    // In the example the 340 side against a 400x200 image gives max(0.85, 1.7) * 1.01 ≈ 1.717, so
    // the shorter drawn side decides.
    val requiredCropSide = layout.cropHalfSize * 2f

    // 1% margin above the exact scale at which the image covers the crop square.
    return max(
        requiredCropSide / layout.imageDrawWidth,
        requiredCropSide / layout.imageDrawHeight,
    ) * 1.01f
}

fun clampScale(
    scale: Float,
    bitmap: Bitmap,
    containerSize: Size,
): Float {
    val minScale = minScaleToCoverCrop(
        bitmap = bitmap,
        containerSize = containerSize,
    )
    // The cap is 4 unless the cover minimum already exceeds it, in which case the scale is pinned
    // to that minimum and coerceIn never gets min above max.
    return scale.coerceIn(minScale, max(minScale, 4f))
}

fun clampOffset(
    offset: Offset,
    bitmap: Bitmap,
    containerSize: Size,
    scale: Float,
): Offset {
    if (containerSize == Size.Zero) {
        return offset
    }

    val layout = calculateCropLayout(
        bitmap = bitmap,
        containerSize = containerSize,
        scale = scale,
    )
    // The image's left edge is (container - drawn width) / 2 + x, so maxX keeps it at or left of
    // the crop's left edge and minX keeps the right edge past the crop's right edge; with a 400
    // container, an 800 drawn width and a crop of 30..370, x stays in -230..230.
    val cropRect = layout.cropRect

    // Offset bounds that keep the crop rectangle covered by the drawn image.
    val minX = cropRect.right - (containerSize.width + layout.imageDrawWidth) / 2f
    val maxX = cropRect.left - (containerSize.width - layout.imageDrawWidth) / 2f
    val minY = cropRect.bottom - (containerSize.height + layout.imageDrawHeight) / 2f
    val maxY = cropRect.top - (containerSize.height - layout.imageDrawHeight) / 2f

    return Offset(
        x = clampToRange(
            value = offset.x,
            min = minX,
            max = maxX,
        ),
        y = clampToRange(
            value = offset.y,
            min = minY,
            max = maxY,
        ),
    )
}

fun clampToRange(
    value: Float,
    min: Float,
    max: Float,
): Float {
    // An image narrower than the crop inverts the range (a 200 width gives min 70 and max -70),
    // and the midpoint 0 centers it.
    return if (min <= max) {
        value.coerceIn(min, max)
    } else {
        (min + max) / 2f
    }
}

fun cropSquareBitmap(
    bitmap: Bitmap,
    containerSize: Size,
    scale: Float,
    offset: Offset,
    outputSize: Int = CROPPED_IMAGE_SIZE,
): Bitmap {
    val layout = calculateCropLayout(
        bitmap = bitmap,
        containerSize = containerSize,
        scale = scale,
    )

    val drawLeft = (containerSize.width - layout.imageDrawWidth) / 2f + offset.x
    val drawTop = (containerSize.height - layout.imageDrawHeight) / 2f + offset.y
    val cropRect = layout.cropRect

    val output = createBitmap(width = outputSize, height = outputSize)
    val outputCanvas = Canvas(output)
    // Output pixels per container unit; a 340 crop side into 125 pixels gives about 0.368.
    val outputScale = outputSize / (cropRect.right - cropRect.left)

    // The order matters: pixels are scaled to the drawn size, shifted so the crop's top-left
    // corner sits at the origin, then shrunk to the output size.
    val transform = Matrix().apply {
        postScale(layout.totalScale, layout.totalScale)
        postTranslate(drawLeft - cropRect.left, drawTop - cropRect.top)
        postScale(outputScale, outputScale)
    }

    // Draws the crop square region of the transformed bitmap, filtered, into the output square.
    outputCanvas.drawBitmap(bitmap, transform, Paint(Paint.FILTER_BITMAP_FLAG))
    return output
}

fun loadBitmapFromUri(
    context: Context,
    uri: Uri,
): Bitmap? {
    // Yields null when the stream can't be opened or the data doesn't decode, and use closes the
    // stream either way.
    return context.contentResolver.openInputStream(uri)?.use { inputStream ->
        val originalBitmap = BitmapFactory.decodeStream(inputStream)

        if (originalBitmap == null) {
            return@use null
        }

        val maxDimension = 1000
        val width = originalBitmap.width
        val height = originalBitmap.height

        if (width > maxDimension || height > maxDimension) {
            // The longer side becomes 1000, so 4000x3000 gives ratio 0.25 and 1000x750, with toInt
            // truncating.
            val ratio = maxDimension.toFloat() / max(width, height)
            val newWidth = (width * ratio).toInt()
            val newHeight = (height * ratio).toInt()
            val newBitmap = originalBitmap.scale(newWidth, newHeight)

            // The original is recycled only when the scaled bitmap has a different generationId,
            // so the returned bitmap isn't the recycled one.
            if (newBitmap.generationId != originalBitmap.generationId) {
                originalBitmap.recycle()
            }
            newBitmap
        } else {
            originalBitmap
        }
    }
}
