/*
 * Gives a Dp transition a 200 ms tween that starts at once, whatever the segment's initial and
 * target states are, since the segment argument is never read.
 */
package ridepreviewscreen

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

// Transition spec for an animateDp in SelectedItemTransparentCard.
object SelectedCardSpecB : Function3<Transition.Segment<Int>, Composer, Int, FiniteAnimationSpec<Dp>> {
    override operator fun invoke(seg: Transition.Segment<Int>, composer: Composer, stableProp: Int): FiniteAnimationSpec<Dp> {
        // This group key differs from the one in SelectedCardSpecA, so the composer keeps the two
        // spec calls in separate slots.
        composer.startReplaceGroup(486195174)
        val spec: FiniteAnimationSpec<Dp> = tween(durationMillis = 200, delayMillis = 0)
        composer.endReplaceGroup()
        return spec
    }
}
