/*
 * Shows a tap hint at the bottom of the enclosing box only while the game has not started and the
 * tip has not been shown, with a label and an animated finger stacked above it. Finger runs an
 * endless three-second keyframe cycle of a progress value from 0 to 3. The first second moves the
 * finger by up to -4dp in y and draws the unpressed image. The last two seconds hold it at that
 * offset with the pressed image. Near the end of each cycle a separately animated alpha fades it
 * out.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.github.adibfara.flappyjet.R

@Composable
fun BoxScope.FingerGuide(isStarted: State<Boolean>, hasShownTip: State<Boolean>) {
    // Both states are read here, so a change to either recomposes this; once either is true
    // nothing is emitted.
    if (!isStarted.value && !hasShownTip.value) {
        // Add finger tap indicator
        Box(Modifier.align(Alignment.BottomCenter)) {
            // The label's bottom padding and the finger's negative offset both use this value, so
            // the finger sits the same 20dp above the box's top.
            val yDp = 20f
            Text(
                text = "با تپ روی صفحه بازی کنید",
                modifier = Modifier
                    .padding(bottom = yDp.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.7f))
                    .padding(8.dp),
                color = Color.White,
            )
            // Declared after the text, so it draws on top of the label where they overlap in the
            // Box.
            Finger(
                Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = -yDp.dp),
            )
        }
    }
}

@Composable
fun Finger(modifier: Modifier = Modifier) {
    val animationDuration = 1000
    val pauseDuration = 2000
    val infiniteTransition = rememberInfiniteTransition()
    // Values between keyframes are linearly interpolated: 0 to 1.5 over the first 1000ms, then 1.5
    // to 3 over the next 2000ms, so at 500ms progress is 0.75.
    val animationProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 3f,
        animationSpec = infiniteRepeatable(
            animation =
                keyframes {
                    // A full cycle is 3000ms, after which progress restarts at 0.
                    durationMillis = animationDuration + pauseDuration
                    0f at 0

                    // Press animation
                    1.5f at animationDuration

                    // Pause in pressed state
                    3f at animationDuration + pauseDuration
                },
        ),
        label = "",
    )

    val imagePressed = ImageBitmap.imageResource(R.drawable.finger_pressed)
    val imageUnpressed = ImageBitmap.imageResource(R.drawable.finger_unpressed)
    // Calculate correct aspect ratio
    val aspectRatio = imageUnpressed.height.toFloat() / imageUnpressed.width
    // Hide the finger near the end of the cycle
    val indicatorAlpha by
    animateFloatAsState(targetValue = if (animationProgress > 2.9) 0f else 1f, label = "")

    Canvas(
        modifier =
            modifier
                .size(24.dp)
                .graphicsLayer {
                    // Animate: move down then back up
                    val moveDistance = -4.dp.toPx()
                    // At progress 0.75 this gives half of moveDistance, -2dp in pixels; from 1.5
                    // on it stays at the full -4dp.
                    translationY =
                        if (animationProgress < 1.5f) {
                            // Press: move from 0 to max distance
                            moveDistance * (animationProgress / 1.5f)
                        } else {
                            // Pause: maintain max distance
                            moveDistance
                        }

                    // Fade to the finger in the end
                    alpha = indicatorAlpha
                },
    ) {
        // Width is fixed at 24dp and height follows the image ratio, so at a density of 2 with
        // ratio 1.5 the image is 48 by 72 pixels.
        val size =
            IntSize(24.dp.roundToPx(), (24.dp.roundToPx() * aspectRatio).toInt())
        // This uses the same 1.5 threshold as the translation, so the pressed image appears when
        // the finger reaches its full offset.
        if (animationProgress < 1.5f) {
            drawImage(dstSize = size, image = imageUnpressed)
        } else {
            drawImage(dstSize = size, image = imagePressed)
        }
    }
}
