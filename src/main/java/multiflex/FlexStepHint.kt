/*
 * Shows a round icon badge with a small pointer tail that pops in after a pause, holds, then
 * shrinks away, and replays whenever the icon URL changes. FlexStepHint keeps scale and alpha
 * animations plus a visibility flag, and one effect drives them through the show and hide springs.
 * The outer box takes pointerShape for its background, clip and shadow, and scales from its bottom
 * edge. The inner circle frames the remote image.
 */
package multiflex

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FlexStepHint(
    iconUrl: String,
    modifier: Modifier = Modifier,
) {
    // Keyed to iconUrl, so a new URL starts both values again at 0 and the effect below restarts
    // with them.
    val scale = remember(iconUrl) { Animatable(0f) }
    val alpha = remember(iconUrl) { Animatable(0f) }
    var visible by remember(iconUrl) { mutableStateOf(false) }

    // A URL change cancels this run mid-way. Each coroutineScope waits for both of its animations
    // to finish before the next step runs.
    LaunchedEffect(iconUrl) {
        visible = true
        scale.snapTo(0f)
        alpha.snapTo(0f)
        // During this pause the badge is composed but has scale and alpha 0, so nothing shows.
        delay(1_000)
        coroutineScope {
            launch {
                scale.animateTo(
                    targetValue = 1f,
                    animationSpec = showSpring,
                )
            }
            launch {
                alpha.animateTo(
                    targetValue = 1f,
                    animationSpec = showSpring,
                )
            }
        }
        delay(3_000)
        coroutineScope {
            launch {
                scale.animateTo(
                    targetValue = 0f,
                    animationSpec = hideSpring,
                )
            }
            launch {
                alpha.animateTo(
                    targetValue = 0f,
                    animationSpec = hideSpring,
                )
            }
        }
        // Set only after both hide animations end, so the early return drops the badge from
        // composition.
        visible = false
    }

    if (!visible) return

    // The 52dp height leaves room below the 46dp circle for the pointer tip, which pointerShape
    // puts at 51dp.
    Box(
        modifier = modifier
            .size(
                width = 46.dp,
                height = 52.dp,
            )
            .scaleLayer(
                scale = scale.value,
                alpha = alpha.value,
                elevationDp = 4.dp,
            )
            .background(
                color = ColorPalette.white,
                shape = pointerShape,
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .background(ColorPalette.gray200)
                .border(
                    width = 2.dp,
                    color = GalrotixTheme.colors.content.onInverse,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            RemoteImage(
                { iconUrl },
                Modifier.size(40.dp),
            )
        }
    }
}

// Top area of width x width with a small rounded pointer below its center.
private val pointerShape = GenericShape { size, _ ->
    val radius = size.width / 2f
    // Sizes are fractions of the width, so the pointer scales with it. At width 46 the base runs
    // from x 18 to 28 at y 45, and the tip reaches y 51.
    val pointerWidth = size.width * 5f / 46f
    val pointerBaseY = size.width - size.width * 1f / 46f
    val pointerBottomY = pointerBaseY + (size.width * 6f / 46f)
    val pointerControlOffset = size.width * 1f / 46f

    addOval(Rect(0f, 0f, size.width, size.width))

    // The base sits 1 unit above the circle's bottom, so the tail overlaps the oval and leaves no
    // gap.
    moveTo(radius - pointerWidth, pointerBaseY)
    lineTo(radius - pointerControlOffset, pointerBottomY - pointerControlOffset)
    // Rounds the tip: at width 46 it curves from (22, 50) through control point (23, 51) to (24,
    // 50).
    quadraticTo(radius, pointerBottomY, radius + pointerControlOffset, pointerBottomY - pointerControlOffset)
    lineTo(radius + pointerWidth, pointerBaseY)
    close()
}

private fun Modifier.scaleLayer(
    scale: Float,
    alpha: Float,
    elevationDp: Dp,
    shape: Shape = pointerShape,
): Modifier {
    return graphicsLayer {
        scaleX = scale
        scaleY = scale
        this.alpha = alpha
        // Pivot at the bottom centre, so the badge grows out of and shrinks into its pointer tip.
        transformOrigin = TransformOrigin(0.5f, 1f)
        shadowElevation = elevationDp.toPx()
        this.shape = shape
        // Clipping to the shape keeps the content, and the shadow from shadowElevation, inside the
        // circle-and-pointer outline.
        clip = true
    }
}

/**
 * Both springs use the same damping, below 1, so they overshoot slightly. The hide spring's higher
 * stiffness closes the badge faster than it opens.
 */
private val showSpring: SpringSpec<Float> = spring(
    dampingRatio = 0.7605f,
    stiffness = 140f,
)

private val hideSpring: SpringSpec<Float> = spring(
    dampingRatio = 0.7605f,
    stiffness = 249f,
)
