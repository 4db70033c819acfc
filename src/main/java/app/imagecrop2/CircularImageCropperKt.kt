/*
 * Shows a bitmap under a circular crop overlay, lets the user pan and pinch-zoom it, and hands the
 * parent a function that crops it. Scale, offset and the measured box size are Compose state that
 * both the gesture handler and the clamping effect run through clampScale and then clampOffset.
 * The canvas reads the same state to draw the image, a dimmed surround and a ring. Until the box
 * has been measured, cropSize is zero and drawing, gestures and cropping are all skipped.
 */
package app.imagecrop2

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.toolbar.ToolbarBackButton
import app.imagecrop.calculateCropLayout
import app.imagecrop.clampOffset
import app.imagecrop.clampScale
import app.imagecrop.cropSquareBitmap
import kotlin.math.roundToInt

/**
 * Alpha of the black layer drawn over everything outside the crop circle.
 */
const val DIM_OVERLAY_ALPHA = 0.30f

@Composable
fun CircularImageCropper(
    bitmap: () -> Bitmap,
    onCropCallbackReady: (() -> Bitmap?) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // These are keyed on the bitmap lambda, so passing a different lambda instance restarts them
    // at scale 1 and zero offset.
    var scale by remember(bitmap) { mutableFloatStateOf(1f) }
    var offset by remember(bitmap) { mutableStateOf(Offset.Zero) }
    var cropSize by remember(bitmap) { mutableStateOf(Size.Zero) }

    // Clamp scale and offset when bitmap or cropSize changes
    LaunchedEffect(bitmap, cropSize) {
        // Size.Zero means onSizeChanged has not reported the box yet, so there is nothing to clamp
        // against.
        if (cropSize == Size.Zero) return@LaunchedEffect
        // Scale is clamped first because clampOffset takes the already clamped scale.
        scale = clampScale(scale, bitmap(), cropSize)
        offset = clampOffset(offset, bitmap(), cropSize, scale)
    }

    // Expose the crop function to parent
    val cropFunction = {
        if (cropSize == Size.Zero) null else {
            // The delegated state is read when the parent calls this lambda, so it uses the scale
            // and offset current at that moment.
            cropSquareBitmap(bitmap(), cropSize, scale, offset, 125)
        }
    }
    // SideEffect runs after every successful composition, so the parent always holds the lambda
    // from the latest composition.
    SideEffect { onCropCallbackReady(cropFunction) }

    // One Path is kept across frames and reset on each draw instead of being allocated per frame.
    val path = remember { Path() }

    Box(
        modifier = modifier
            .onSizeChanged { cropSize = Size(it.width.toFloat(), it.height.toFloat()) }
            .pointerInput(bitmap, cropSize) {
                // The pointerInput keys restart this gesture loop when the bitmap or box size
                // changes.
                detectTransformGestures { _, pan, zoom, _ ->
                    if (cropSize == Size.Zero) return@detectTransformGestures
                    // Zoom multiplies the current scale; for example, a scale of 2 with a zoom of
                    // 1.1 gives 2.2 before clamping.
                    val newScale = clampScale(scale * zoom, bitmap(), cropSize)
                    val newOffset = offset + pan
                    // The pan is clamped against the new scale, so the offset is bounded for the
                    // zoomed image size.
                    val clampedOffset = clampOffset(newOffset, bitmap(), cropSize, newScale)
                    scale = newScale
                    offset = clampedOffset
                }
            }
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            if (cropSize == Size.Zero) return@Canvas

            val layout = calculateCropLayout(bitmap(), cropSize, scale)
            // The image is centred in the canvas and then shifted. A 1000 px canvas with a 1500 px
            // drawn width and offset.x 100 gives -250 + 100 = -150.
            val imageX = (size.width - layout.imageDrawWidth) / 2f + offset.x
            val imageY = (size.height - layout.imageDrawHeight) / 2f + offset.y
            val cropRadius = layout.cropHalfSize
            val center = layout.cropCenter

            drawImage(
                image = bitmap().asImageBitmap(),
                dstOffset = IntOffset(imageX.roundToInt(), imageY.roundToInt()),
                dstSize = IntSize(layout.imageDrawWidth.roundToInt(), layout.imageDrawHeight.roundToInt())
            )

            // Dim the area outside the crop circle (using a cached Path)
            path.reset()
            path.addRect(Rect(0f, 0f, size.width, size.height))
            path.addOval(
                Rect(
                    center.x - cropRadius,
                    center.y - cropRadius,
                    center.x + cropRadius,
                    center.y + cropRadius
                )
            )
            // With even-odd filling, the oval inside the full rectangle becomes a hole, so only
            // the area outside the circle is dimmed.
            path.fillType = PathFillType.EvenOdd
            drawPath(
                path = path,
                color = Color.Black.copy(alpha = DIM_OVERLAY_ALPHA)
            )

            // Draw the crop circle border
            drawCircle(
                color = Color.White.copy(alpha = 0.8f),
                radius = cropRadius,
                center = center,
                style = Stroke(width = 2f)
            )
        }
        // The back button is placed after the Canvas, so it draws above the overlay, and it is
        // padded below the status bar.
        ToolbarBackButton(
            onClick = onBackClick,
            modifier = Modifier
                .statusBarsPadding()
                .padding(16.dp)
        )
    }
}
