/*
 * Shows a driver's profile picture inside a ring whose arc length reflects a score on a 0..10
 * scale, with the score printed in a pill badge at the bottom. The composable turns the score into
 * degrees and animates an Animatable toward it. It passes the Animatable's current value to
 * progressRingModifier, which draws the arc behind the box's content through drawProgressRing.
 * Because the ring receives degrees, the composable must do the conversion before calling the
 * modifier.
 */
package intercity.bidding.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImageIcon
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme

@Composable
fun IntercityBiddingDriverProfile(
    profilePictureUrl: String,
    progress: Float,
    isLarge: Boolean = true,
) {
    // Holds the sweep in degrees that is actually drawn; remember keeps the same instance across
    // recompositions so a running animation is not replaced.
    val animatable = remember { Animatable(0f) }
    // Maps a value on a 0..10 scale to a sweep angle in degrees.
    val targetProgress = (progress / 10f) * 360f
    val strokeWidthDp = if (isLarge) 2.dp else 1.dp
    // Restarts whenever the size mode or the target changes. When large, the ring resets to 0 and
    // sweeps to the target over 800 ms, so progress 7.5 grows to 270 degrees; when small, it jumps
    // straight to the target.
    LaunchedEffect(isLarge, targetProgress) {
        if (!isLarge) {
            animatable.snapTo(targetProgress)
        } else {
            animatable.snapTo(0f)
            animatable.animateTo(
                targetProgress,
                tween(
                    durationMillis = 800,
                    easing = FastOutSlowInEasing,
                ),
            )
        }
    }
    // The box is 64 dp when large and 48 dp otherwise, and the ring fills its whole bounds behind
    // the children.
    Box(
        modifier =
            Modifier
                .size(if (isLarge) 64.dp else 48.dp)
                .progressRingModifier(
                    progress = animatable.value,
                    strokeWidth = strokeWidthDp,
                    color = GalrotixTheme.colors.content.positive,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding by the stroke width keeps the circular photo inside the ring so the arc is not
        // covered.
        UrlImageIcon(
            profilePictureUrl,
            Modifier
                .fillMaxSize()
                .padding(strokeWidthDp)
                .clip(GalrotixTheme.shapes.circle)
                .align(Alignment.Center),
            null,
        )
        // Pushed 3 dp below the bottom centre so the badge overlaps the ring's lower edge.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .offset(y = 3.dp)
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.positive)
                .padding(horizontal = 4.dp),
        ) {
            // Shows the raw score rather than the angle, using its toString form before localized
            // is applied.
            Text(
                text = progress.toString().localized(),
                color = GalrotixTheme.colors.content.onAccent,
                style = GalrotixTheme.typography.label.xxSmall,
            )
        }
    }
}

/**
 * The value is used directly as the sweep, so callers must pass degrees, not the 0..10 score.
 */
fun Modifier.progressRingModifier(
    progress: Float,
    strokeWidth: Dp,
    color: Color,
): Modifier =
    drawBehind {
        drawProgressRing(
            strokeWidth = strokeWidth,
            color = color,
            progress = progress,
        )
    }

private fun DrawScope.drawProgressRing(
    strokeWidth: Dp,
    color: Color,
    progress: Float,
) {
    // A stroke is centred on its path, so the arc rectangle is inset by half the stroke on each
    // side. A 64 dp box with a 2 dp stroke gives a 62 dp arc starting at 1 dp, which keeps the
    // whole stroke inside the bounds.
    val strokeWidthPx = strokeWidth.toPx()
    val diameterOffset = strokeWidthPx / 2
    val stroke = Stroke(
        width = strokeWidthPx,
        cap = StrokeCap.Round,
    )
    val arcOffset = Offset(diameterOffset, diameterOffset)
    val arcSize = Size(
        width = size.width - strokeWidthPx,
        height = size.height - strokeWidthPx,
    )
    // Starts at -90 degrees, the top of the circle, and sweeps clockwise; a sweep of 360 closes
    // the ring.
    drawArc(
        color = color,
        startAngle = -90f,
        sweepAngle = progress,
        useCenter = false,
        topLeft = arcOffset,
        size = arcSize,
        style = stroke,
    )
}
