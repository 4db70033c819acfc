/*
 * Provides composable factories that build a SnapperFlingBehavior from layout info, a decay spec
 * and a spring spec, and remember it. The main overload takes a snapIndex function, which receives
 * the layout info and two ints and returns an int. The second overload supplies
 * SnapperFlingBehaviorDefaults.SnapIndex and delegates to the main one. The deprecated third takes
 * a maximumFlingDistance function instead. Each result is cached by remember and rebuilt only when
 * a key changes.
 */
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package app.snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults
import dev.chrisbanes.snapper.SnapperLayoutInfo

@Composable
public fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    snapIndex: (SnapperLayoutInfo, Int, Int) -> Int,
): SnapperFlingBehavior {
    // Keys are compared by equality, so a snapIndex lambda that is not equal across recompositions
    // creates a new behavior on every recomposition.
    return remember(
        layoutInfo,
        decayAnimationSpec,
        springAnimationSpec,
        snapIndex
    ) {
        SnapperFlingBehavior(
            layoutInfo,
            decayAnimationSpec,
            springAnimationSpec,
            snapIndex
        )
    }
}

@Composable
public fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
): SnapperFlingBehavior {
    // Delegating keeps the same remember keys, with the default snap-index rule filled in.
    return rememberSnapperFlingBehavior(
        layoutInfo,
        decayAnimationSpec,
        springAnimationSpec,
        SnapperFlingBehaviorDefaults.SnapIndex
    )
}

@Deprecated(level = DeprecationLevel.WARNING, message = "The maximumFlingDistance parameter has been replaced with snapIndex")
@Composable
public fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperFlingBehaviorDefaults.SpringAnimationSpec,
    maximumFlingDistance: (SnapperLayoutInfo) -> Float = SnapperFlingBehaviorDefaults.MaximumFlingDistance,
): SnapperFlingBehavior {
    // Here the cache is keyed on maximumFlingDistance instead of snapIndex, and the older
    // constructor builds the behavior.
    return remember(
        layoutInfo,
        decayAnimationSpec,
        springAnimationSpec,
        maximumFlingDistance
    ) {
        SnapperFlingBehavior(
            layoutInfo,
            decayAnimationSpec,
            springAnimationSpec,
            maximumFlingDistance
        )
    }
}
