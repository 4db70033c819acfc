/*
 * Outermost composable of the short-term show-up. It wraps ShortTermSwipeContent in PassengerTheme
 * so the swipeable page draws with the app theme. The screen and state pass through unchanged:
 * ShortTermSwipeContent uses the screen for dismiss handling, and ShortTermShowUpContent reads the
 * state. The composableLambda key -259244861 matches the key ShortTermSwipeContent uses in its
 * trace event.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import showup.ShowUpState
import app.theme2.PassengerTheme

class ShortTermShowUpScreen(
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
                    392185063,
                    changed, -1,
                    "taxi.tap30.passenger.ui.controller.ride.LegacyGallaRoScreen.subscribeToViewModel.<anonymous>.<anonymous>.<anonymous> (LegacyGallaRoScreen.kt:339)"
                )
            }
            // A new ShortTermSwipeContent built from the same screen and state is handed to
            // composableLambda each time this branch runs.
            PassengerTheme(
                composableLambda(
                    composer, -259244861,
                    true, ShortTermSwipeContent(screen, state)
                ), composer, 6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the themed content as it was.
            composer.skipToGroupEnd()
        }
    }
}
