/*
 * Puts the short-term show-up page inside a SwipeToDismiss so the user can swipe it away. The
 * dismiss state is remembered across recompositions with ShortTermDismissHandler(screen) as its
 * confirm-state-change callback, so either swipe direction reports the dismissal to the view
 * model. The background slot gets ComposableSingletons.lambda_2. The dismissible slot gets
 * ShortTermShowUpContent(state) under key -635366926.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import composables.ComposableSingletons
import showup.ShowUpState

class ShortTermSwipeContent(
    private val screen: LegacyInRideScreen,
    private val state: ShowUpState
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Recompose unless nothing changed and the composer allows skipping
        if (changed and 0xB xor 0x2 != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -259244861,
                    changed, -1,
                    "taxi.tap30.passenger.ui.controller.ride.LegacyGallaRoScreen.subscribeToViewModel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LegacyGallaRoScreen.kt:340)"
                )
            }
            // The three nulls after the dismiss state fill the modifier, directions and
            // dismissThresholds positions. The null passed to rememberDismissState fills the
            // initial value position.
            SwipeToDismiss(
                rememberDismissState(
                    null,
                    ShortTermDismissHandler(screen), composer, 0, 1
                ),
                null,
                null,
                null,
                ComposableSingletons.lambda_2,
                composableLambda(
                    composer, -635366926,
                    true,
                    ShortTermShowUpContent(state)
                ),
                composer, 221184, 14
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the existing swipe container and its remembered dismiss state.
            composer.skipToGroupEnd()
        }
    }
}
