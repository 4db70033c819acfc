/*
 * Animates a two-sided view that flips like a coin whenever the requested side changes. A flip
 * runs in two halves: the shown face turns from 0 to 90 degrees, the displayed side is swapped in
 * the animation's finish callback, and the new face turns from -90 back to 0. The remembered
 * displayed side lags the requested side only during the first half. The finish callback either
 * swaps the side or, once both agree, reports the finished flip. The spec's easing is split into a
 * pair so that each half gets its own curve.
 */
package app.ui.components

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import app.ui.components.Orientation as FlipDirection

/**
 * This component makes it easy to flip the view like coin.
 * You can customize the animation by creating your own [FlipAnimationSpec].
 * All you have to do is simply to enter two content lambdas: given `topSideContent` and `bottomSideContent`
 *
 * @param side specific side which the whole view will show up at first
 * @param flipAnimationSpec a specific specification for making proper animation.
 * @param topSideContent composable content representing top side
 * @param bottomSideContent composable content representing bottom side
 * @param onFlipped callback that will be triggered when flip animation is completed
 */
@Composable
fun FlippableView(
    side: VerticalEdge,
    flipAnimationSpec: FlipAnimationSpec,
    topSideContent: @Composable () -> Unit,
    bottomSideContent: @Composable () -> Unit,
    onFlipped: (() -> Unit)? = null,
) {
    // Keyed on the content lambdas, so passing new lambdas resets the displayed side to the
    // requested side without animating.
    var currentSide by remember(topSideContent, bottomSideContent) { mutableStateOf(side) }
    // True only while the displayed side differs from the requested one. Swapping the side in the
    // finish callback makes it false and starts the return half.
    var isFlipped by remember(currentSide, side) { mutableStateOf(currentSide != side) }

    // Each half of the flip takes half of the duration; the side is swapped when the first half ends.
    val angle by animateFloatAsState(
        targetValue = if (!isFlipped) 0f else 90f,
        animationSpec = tween(
            durationMillis = flipAnimationSpec.duration / 2,
            delayMillis = flipAnimationSpec.delay,
            easing = getCompositeEasing(flipAnimationSpec.easing).run { if (isFlipped) this.first else this.second }
        ),
        finishedListener = {
            onFlipValueChanged(side, onFlipped, currentSide) { currentSide = side }
        },
        label = "flip"
    )

    // The first half rotates from 0 to +90 and the second from -90 to 0, so the new face enters
    // from the opposite edge and the motion keeps going the same way.
    val rotationCorrectDirection = if (isFlipped) 1 else -1
    val currentSideContent = when (currentSide) {
        VerticalEdge.TOP -> topSideContent
        VerticalEdge.BOTTOM -> bottomSideContent
    }
    Box(
        modifier = Modifier.graphicsLayer {
            applyFlipRotation(flipAnimationSpec, rotationCorrectDirection, angle)
        },
        contentAlignment = Alignment.TopStart
    ) {
        currentSideContent()
    }
}

/**
 * Shows the bottom side with empty content. Each half would take 250 ms, but no flip runs because
 * the side never changes.
 */
@Preview(device = "spec:width=411dp,height=891dp", showBackground = true)
@Composable
fun Preview() {
    FlippableView(
        side = VerticalEdge.BOTTOM,
        flipAnimationSpec = FlipAnimationSpec(500),
        topSideContent = {},
        bottomSideContent = {}
    )
}

/**
 * Vertical flips rotate around the X axis and horizontal ones around Y. The camera distance from
 * the spec is applied on every frame.
 */
private fun GraphicsLayerScope.applyFlipRotation(
    flipAnimationSpec: FlipAnimationSpec,
    rotationCorrectDirection: Int,
    angle: Float
) {
    when (flipAnimationSpec.flipDirection) {
        FlipDirection.HORIZONTAL -> this.rotationY = rotationCorrectDirection * angle
        FlipDirection.VERTICAL -> this.rotationX = rotationCorrectDirection * angle
    }
    this.cameraDistance = flipAnimationSpec.cameraDistance
}

/**
 * Runs after each half ends. If the sides already match, the return half has finished and
 * onFlipped fires; otherwise the side is swapped.
 */
private fun onFlipValueChanged(
    flippedSide: VerticalEdge,
    onFlipped: (() -> Unit)?,
    currentSide: VerticalEdge,
    onSideChanged: () -> Unit
) = if (currentSide == flippedSide) {
    onFlipped?.invoke()
} else {
    onSideChanged()
}

/**
 * Matches only these standard instances. The first curve drives the outgoing half and the second
 * the incoming one, and any other easing falls back to linear for both.
 */
private fun getCompositeEasing(easing: Easing): Pair<Easing, Easing> = when (easing) {
    FastOutSlowInEasing -> FastOutLinearInEasing to LinearOutSlowInEasing
    LinearOutSlowInEasing -> LinearEasing to LinearOutSlowInEasing
    FastOutLinearInEasing -> FastOutLinearInEasing to LinearEasing
    else -> LinearEasing to LinearEasing
}
