/*
 * Wraps Compose animation APIs for this design system. The four animate overloads return the
 * current value of the matching animate*AsState call, so callers read an animated Int, Color,
 * Float or Dp directly during composition. The locale slide functions read the layout direction
 * during composition and pass it to offset lambdas that flip sign, so horizontal slides of half
 * the content width mirror in right-to-left layouts. The other factories build slideIn and
 * slideOut transitions that move vertically or diagonally by a fraction of the content height or
 * by a Dp amount converted with the current density. Most of them default to a medium-low
 * stiffness spring with the IntOffset visibility threshold.
 */
package app.designsystem.extension

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Reading value during composition makes the caller recompose on every animation frame;
 * finishedListener receives the settled value once the spring reaches targetValue.
 */
@Composable
fun animate(
    targetValue: Int,
    animationSpec: AnimationSpec<Int> = spring(),
    finishedListener: ((Int) -> Unit)? = null
) = animateIntAsState(targetValue, animationSpec, finishedListener = finishedListener).value

@Composable
fun animate(
    targetValue: Color,
    animationSpec: AnimationSpec<Color> = spring(),
    finishedListener: ((Color) -> Unit)? = null
) = androidx.compose.animation.animateColorAsState(targetValue, animationSpec, finishedListener = finishedListener).value

/**
 * The spring treats the animation as finished once it is within 0.01 of the target, and that value
 * is passed on as the visibility threshold.
 */
@Composable
fun animate(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = spring(),
    visibilityThreshold: Float = 0.01f,
    finishedListener: ((Float) -> Unit)? = null
) = animateFloatAsState(targetValue, animationSpec, visibilityThreshold, finishedListener = finishedListener).value

@Composable
fun animate(
    targetValue: Dp,
    animationSpec: AnimationSpec<Dp> = spring(),
    finishedListener: ((Dp) -> Unit)? = null
) = animateDpAsState(targetValue, animationSpec, finishedListener = finishedListener).value

@Composable
fun localeSlideInHorizontally(): EnterTransition {
    // The direction is captured when this runs in composition, but the lambda gets the full width
    // only when the transition starts. For example, width 400 in Ltr starts the content at x = 200
    // and slides it to 0.
    val direction = LocalLayoutDirection.current
    return slideInHorizontally { enterOffsetForLocale(direction, it) }
}

@Composable
fun localeSlideInHorizontallyReverse(): EnterTransition {
    val direction = LocalLayoutDirection.current
    return slideInHorizontally { enterReverseOffsetForLocale(direction, it) }
}

@Composable
fun localeSlideOutHorizontally(): ExitTransition {
    val direction = LocalLayoutDirection.current
    return slideOutHorizontally { exitOffsetForLocale(direction, it) }
}

@Composable
fun localeSlideOutHorizontallyReverse(): ExitTransition {
    val direction = LocalLayoutDirection.current
    return slideOutHorizontally { exitReverseOffsetForLocale(direction, it) }
}

/**
 * Enter offsets start on the end side: positive x in Ltr and negative x in Rtl. Division truncates
 * toward zero, so width 401 gives 200 in Ltr and -200 in Rtl.
 */
private fun enterOffsetForLocale(direction: LayoutDirection, fullWidth: Int) =
    when (direction) {
        LayoutDirection.Ltr -> fullWidth / 2
        LayoutDirection.Rtl -> -fullWidth / 2
    }

private fun enterReverseOffsetForLocale(direction: LayoutDirection, fullWidth: Int) =
    when (direction) {
        LayoutDirection.Ltr -> -fullWidth / 2
        LayoutDirection.Rtl -> fullWidth / 2
    }

/**
 * Exit offsets mirror the enter offsets, so content leaves toward the start side; width 400 in Ltr
 * ends at x = -200.
 */
private fun exitOffsetForLocale(direction: LayoutDirection, fullWidth: Int) =
    when (direction) {
        LayoutDirection.Ltr -> -fullWidth / 2
        LayoutDirection.Rtl -> fullWidth / 2
    }

/**
 * The reverse pair swaps both signs, so content enters from the start side and leaves toward the
 * end side.
 */
private fun exitReverseOffsetForLocale(direction: LayoutDirection, fullWidth: Int) =
    when (direction) {
        LayoutDirection.Ltr -> fullWidth / 2
        LayoutDirection.Rtl -> -fullWidth / 2
    }

// Vertical offsets of half the content height, upwards and downwards.
private fun leftHalfWidthOffset(size: IntSize) = IntOffset(0, -(size.height / 2))
/**
 * Positive y points down in Compose, so height 300 gives y = 150.
 */
private fun rightHalfWidthOffset(size: IntSize) = IntOffset(0, size.height / 2)

/**
 * Exits by sinking half its height; slideDownEnter below enters from half its height above.
 */
fun slideDown(
    animationSpec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
) = slideOut(
    animationSpec = animationSpec,
    targetOffset = { rightHalfWidthOffset(it) },
)

fun slideDownEnter(
    animationSpec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
) = slideIn(
    animationSpec = animationSpec,
    initialOffset = { leftHalfWidthOffset(it) },
)

@Composable
fun slideInFromOffset(
    offset: Dp,
    spec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
): EnterTransition {
    // Density must be read here in composition, because the offset lambda runs outside it. An
    // offset of 16.dp at density 2 becomes 32 px on both x and y.
    val density = LocalDensity.current
    return slideIn(
        spec
    ) { fullSize -> enterPxOffset(density, offset, fullSize) }
}

@Composable
fun slideOutToOffset(
    offset: Dp,
    spec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
): ExitTransition {
    // Uses the same Dp-to-pixel conversion as slideInFromOffset, so the same Dp makes content
    // leave toward the point it would enter from.
    val density = LocalDensity.current
    return slideOut(
        spec
    ) { fullSize -> exitPxOffset(density, offset, fullSize) }
}

@Composable
fun slideUp(spec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): EnterTransition {
    // Enters from a fixed 8.dp below its final spot, whatever the content size.
    val density = LocalDensity.current
    return slideIn(
        spec
    ) { fullSize -> enterFromBelowOffset(density, fullSize) }
}

/**
 * Unlike slideUp, the distance here scales with the content: it rises from half its own height
 * below.
 */
fun slideUpEnter(
    animationSpec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
) = slideIn(
    animationSpec = animationSpec,
    initialOffset = { halfWidthEnterOffset(it) },
)

/**
 * Exits upward by half its height; height 300 ends at y = -150.
 */
fun slideUpExit(
    animationSpec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
) = slideOut(
    animationSpec = animationSpec,
    targetOffset = { halfWidthExitOffset(it) },
)

@Composable
fun slideUpOut(spec: FiniteAnimationSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): ExitTransition {
    // Leaves by a fixed 8.dp upward, the mirror of slideUp.
    val density = LocalDensity.current
    return slideOut(
        spec
    ) { fullSize -> exitToAboveOffset(density, fullSize) }
}

// The given offset in pixels, used on both axes.
private fun enterPxOffset(density: Density, offset: Dp, fullSize: IntSize): IntOffset =
    IntOffset(with(density) { offset.toPx() }.toInt(), with(density) { offset.toPx() }.toInt())

/**
 * Calling toInt drops the fraction of the pixel value, so 10.5 px becomes 10.
 */
private fun exitPxOffset(density: Density, offset: Dp, fullSize: IntSize): IntOffset =
    IntOffset(with(density) { offset.toPx() }.toInt(), with(density) { offset.toPx() }.toInt())

/**
 * At density 2.75, 8.dp is 22 px, and the content starts at y = 22.
 */
private fun enterFromBelowOffset(density: Density, fullSize: IntSize) = IntOffset(0, with(density) { 8.dp.toPx() }.toInt())
private fun halfWidthEnterOffset(size: IntSize) = IntOffset(0, size.height / 2)
private fun halfWidthExitOffset(size: IntSize) = IntOffset(0, -(size.height / 2))
/**
 * The pixel value is truncated before it is negated, so density 2.75 gives y = -22.
 */
private fun exitToAboveOffset(density: Density, fullSize: IntSize) = IntOffset(0, -with(density) { 8.dp.toPx() }.toInt())
