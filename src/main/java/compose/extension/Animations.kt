/*
 * Helpers for Compose enter/exit transitions and value animation. AnimatedOptionalVisibility keeps
 * the last non-null value so a nullable value can still animate out. The slide helpers fix start
 * or end offsets from the content size, a fixed dp distance, or the layout direction. The animate
 * overloads return the current animated value of animate*AsState for Int, Float, Color and Dp.
 * Several helpers read LocalDensity or LocalLayoutDirection, so they must be called from
 * composition.
 */
package compose.extension

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

// Animates nullable data, which can still be animated when it becomes null, unlike `AnimatedVisibility(someNullableValue != null) { ... }` where the animation would be aborted immediately and the content destroyed
@Composable
fun <T> AnimatedOptionalVisibility(value: T, modifier: Modifier = Modifier, duration: Long = 500, enter: EnterTransition = fadeIn() + expandIn(), exit: ExitTransition = shrinkOut() + fadeOut(), content: @Composable (T & Any) -> Unit) {
    // Holds the value the content is drawn with. It lags behind value when value becomes null, so
    // the exit transition still has something to show.
    val lastProvidedValue = remember { mutableStateOf<T?>(null) }
    // Becomes false as soon as value is null, which starts the exit animation while
    // lastProvidedValue still holds the old value.
    val visible by remember(value) { derivedStateOf { value != null } }
    // Restarting on each new value cancels the earlier coroutine. If value goes null and then back
    // to non-null within duration, the pending clear never runs.
    LaunchedEffect(value) {
        // A null value is stored only after duration, so duration should be at least as long as
        // the exit animation. If it is shorter, the content is removed mid-exit.
        if (value == null) {
            delay(duration)
        }
        // A non-null value is stored at once, right after the composition in which it arrived.
        lastProvidedValue.value = value
    }
    // Nothing is composed until lastProvidedValue holds a non-null value.
    lastProvidedValue.value?.let { lastValueNonNull ->
        AnimatedVisibility(visible = visible, modifier = modifier, enter = enter, exit = exit) {
            // During the exit the content receives the stale last non-null value, not null.
            content(lastValueNonNull)
        }
    }
}

// Enter transitions
@Composable
fun localeSlideInHorizontally(): EnterTransition {
    // The direction is read during composition and captured by the offset lambda. For a width of
    // 400 px, the content starts at +200 (from the right) in Ltr and at -200 in Rtl.
    val layoutDirection = LocalLayoutDirection.current
    return slideInHorizontally(initialOffsetX = { fullWidth ->
        if (layoutDirection == LayoutDirection.Ltr) fullWidth / 2 else -fullWidth / 2
    })
}

/**
 * Mirror of localeSlideInHorizontally: for width 400 it starts at -200 in Ltr and +200 in Rtl.
 */
@Composable
fun localeSlideInHorizontallyReverse(): EnterTransition {
    val layoutDirection = LocalLayoutDirection.current
    return slideInHorizontally(initialOffsetX = { fullWidth ->
        if (layoutDirection == LayoutDirection.Ltr) -fullWidth / 2 else fullWidth / 2
    })
}

/**
 * The start offset is a fixed 8 dp below, whatever the content size. At density 2 that is 16 px.
 */
@Composable
fun slideUp(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): EnterTransition {
    val density = LocalDensity.current
    return slideIn(animationSpec = animationSpec) { fullSize ->
        IntOffset(x = 0, y = with(density) { 8.dp.toPx().toInt() })
    }
}

// Either slide over from bottom or slide directly from top to bottom
fun slideUpEnter(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideIn(animationSpec = animationSpec) { fullSize ->
    IntOffset(x = 0, y = fullSize.height / 2)
}

/**
 * Starts half the height above, so height 100 px gives y = -50.
 */
fun slideDownEnter(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideIn(animationSpec = animationSpec) { fullSize ->
    IntOffset(x = 0, y = -fullSize.height / 2)
}

// `offset` is used as the starting offset on both axes
@Composable
fun slideInFromOffset(offset: Dp, animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): EnterTransition =
    LocalDensity.current.run {
        // The same value is used on both axes, so the content moves diagonally. A positive offset
        // starts it to the right and below.
        slideIn(animationSpec = animationSpec) { fullSize ->
            IntOffset(x = offset.toPx().toInt(), y = offset.toPx().toInt())
        }
    }

/**
 * Starts a full content height below its final position.
 */
@Composable
fun slideInVertically(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): EnterTransition =
    slideIn(animationSpec = animationSpec) { fullSize ->
        IntOffset(x = 0, y = fullSize.height)
    }

// Exit transitions
@Composable
fun localeSlideOutHorizontally(): ExitTransition {
    // Ends at -width/2 in Ltr (to the left) and +width/2 in Rtl.
    val layoutDirection = LocalLayoutDirection.current
    return slideOutHorizontally(targetOffsetX = { fullSize ->
        if (layoutDirection == LayoutDirection.Ltr) -fullSize / 2 else fullSize / 2
    })
}

/**
 * Mirror of localeSlideOutHorizontally: ends at +width/2 in Ltr.
 */
@Composable
fun localeSlideOutHorizontallyReverse(): ExitTransition {
    val layoutDirection = LocalLayoutDirection.current
    return slideOutHorizontally(targetOffsetX = { fullSize ->
        if (layoutDirection == LayoutDirection.Ltr) fullSize / 2 else -fullSize / 2
    })
}

/**
 * Ends 1.5 heights below (height 100 gives 150 px), past the content's own bounds.
 */
@Composable
fun slideOutVertically(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): ExitTransition =
    slideOut(animationSpec = animationSpec) { fullSize ->
        IntOffset(x = 0, y = (fullSize.height * 1.5).toInt())
    }

/**
 * Ends at the given offset on both axes, the exit counterpart of slideInFromOffset.
 */
@Composable
fun slideOutToOffset(offset: Dp, animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): ExitTransition =
    LocalDensity.current.run {
        slideOut(animationSpec = animationSpec) { fullSize ->
            IntOffset(x = offset.toPx().toInt(), y = offset.toPx().toInt())
        }
    }

/**
 * Ends a fixed 8 dp above, independent of the content size.
 */
@Composable
fun slideUpOut(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)): ExitTransition {
    val density = LocalDensity.current
    return slideOut(animationSpec = animationSpec) { fullSize ->
        IntOffset(x = 0, y = -with(density) { 8.dp.toPx().toInt() })
    }
}

/**
 * Ends half the height below, the reverse direction of slideUpEnter.
 */
fun slideDown(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideOut(animationSpec = animationSpec) { fullSize ->
    IntOffset(x = 0, y = fullSize.height / 2)
}

/**
 * Ends half the height above, so height 100 gives y = -50.
 */
fun slideUpExit(animationSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)) = slideOut(animationSpec = animationSpec) { fullSize ->
    IntOffset(x = 0, y = -fullSize.height / 2)
}

/**
 * Each overload returns the current value instead of the State. Reading it in composition
 * recomposes the caller on every animation frame.
 */
@Composable
fun animate(value: Int, spec: AnimationSpec<Int> = spring(), finishedListener: ((Int) -> Unit)? = null) = animateIntAsState(targetValue = value, animationSpec = spec, finishedListener = finishedListener).value

/**
 * Changes smaller than visibilityThreshold (default 0.01) count as settled.
 */
@Composable
fun animate(value: Float, spec: AnimationSpec<Float> = spring(), visibilityThreshold: Float = 0.01f, finishedListener: ((Float) -> Unit)? = null) = animateFloatAsState(targetValue = value, animationSpec = spec, visibilityThreshold = visibilityThreshold, finishedListener = finishedListener).value

/**
 * A spring with default parameters is used unless spec is given.
 */
@Composable
fun animate(value: Color, spec: AnimationSpec<Color> = spring(), finishedListener: ((Color) -> Unit)? = null) = animateColorAsState(targetValue = value, animationSpec = spec, finishedListener = finishedListener).value

/**
 * finishedListener receives the final Dp once the animation settles.
 */
@Composable
fun animate(value: Dp, spec: AnimationSpec<Dp> = spring(), finishedListener: ((Dp) -> Unit)? = null) = animateDpAsState(targetValue = value, animationSpec = spec, finishedListener = finishedListener).value
