/*
 * Draws the short-term show-up page inside a RowScope from only the title and image URL of the
 * captured state. ShortTermSwipeContent passes it as the dismissible content of SwipeToDismiss
 * under composableLambda key -635366926, which matches the trace key here. When the changed flags
 * and the composer both allow skipping, the group is skipped rather than redrawn.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import showup.ShowUpState
import showuppage.ShortTermShowUpPage

class ShortTermShowUpContent(private val state: ShowUpState) :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Recompose unless nothing changed and the composer allows skipping
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            // Trace start and end are paired around the page and run only while a trace is in
            // progress.
            if (isTraceInProgress()) {
                traceEventStart(
                    -635366926,
                    changed, -1,
                    "taxi.tap30.passenger.ui.controller.ride.LegacyGallaRoScreen.subscribeToViewModel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LegacyGallaRoScreen.kt:348)"
                )
            }
            // The state must be ShowUpState.ShortTerm, or these casts throw ClassCastException.
            // The scope parameter is not read.
            ShortTermShowUpPage(
                null,
                (state as ShowUpState.ShortTerm).title,
                (state as ShowUpState.ShortTerm).imageUrl,
                composer, 0, 1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the page composed last time unchanged.
            composer.skipToGroupEnd()
        }
    }
}
