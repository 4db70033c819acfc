/*
 * Draws a looping loading bar: a brand-coloured segment slides back and forth along a 4dp rounded
 * track. An infinite transition animates a position from 0 to 1 and back. The box's measured width
 * then turns that fraction into the segment's horizontal offset.
 */
package app.orderhistory.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun FindingActivityWidgetProgressIndicator(
    modifier: Modifier = Modifier,
) {
    // RepeatMode.Reverse runs the value 0→1 and then 1→0, taking 1200 ms each way instead of
    // jumping back to 0, so the segment sweeps in both directions. The easing curve has flat
    // slopes at both ends, so the segment starts and stops slowly.
    val progressPosition by rememberInfiniteTransition(label = "finding_widget_progress")
        .animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1200,
                    easing = CubicBezierEasing(0.6f, 0f, 0f, 1f)
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "finding_widget_progress_position"
        )

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(50))
            .background(GalrotixTheme.colors.surface.secondary)
    ) {
        // A filled segment centred on the animated position, sliding back and forth along the track.
        val segmentWidth = maxWidth * 0.4f
        // The offset marks the segment's centre. On a 300dp track at position 0.5 the centre is at
        // 150dp, and the 120dp segment's left edge sits at 90dp. At 0 or 1, half the segment lies
        // outside the track, and the parent's clip hides that part.
        val segmentOffset = maxWidth * progressPosition

        // With progress fixed at 1 the indicator is drawn fully filled and its track is
        // transparent, so it shows only as a rounded bar. All of its motion comes from the offset
        // above.
        LinearProgressIndicator(
            progress = { 1f },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = segmentOffset - (segmentWidth / 2))
                .width(segmentWidth)
                .height(maxHeight),
            color = GalrotixTheme.colors.surface.brand,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )
    }
}
