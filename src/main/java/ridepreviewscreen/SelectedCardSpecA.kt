/*
 * Returns the same 200 ms tween with no delay for every segment of an Int-state transition of Dp
 * values, so each state change animates over the same fixed time.
 */
package ridepreviewscreen

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

// Transition spec for an animateDp in SelectedItemTransparentCard.
object SelectedCardSpecA : Function3<Transition.Segment<Int>, Composer, Int, FiniteAnimationSpec<Dp>> {
    override operator fun invoke(seg: Transition.Segment<Int>, composer: Composer, stableProp: Int): FiniteAnimationSpec<Dp> {
        // The spec is built inside a replace group with its own key, so the composer tracks this
        // call's slot apart from the sibling spec.
        composer.startReplaceGroup(1775723063)
        val spec: FiniteAnimationSpec<Dp> = tween(durationMillis = 200, delayMillis = 0)
        composer.endReplaceGroup()
        return spec
    }
}
