/*
 * Draws the long-term show-up page inside a RowScope from the title, description and image URL of
 * the captured state. LongTermSwipeContent passes it as the dismissible content of SwipeToDismiss.
 * It wraps it in composableLambda under key -522297143, the same key this method uses for its
 * trace event. When the changed flags allow skipping and the composer is skipping, the whole group
 * is skipped instead of redrawn.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import showup.ShowUpState
import showuppage.LongTermShowUpPage

class LongTermShowUpContent(private val state: ShowUpState) :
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
                    -522297143,
                    changed, -1,
                    "taxi.tap30.passenger.ui.controller.ride.LegacyGallaRoScreen.subscribeToViewModel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LegacyGallaRoScreen.kt:323)"
                )
            }
            // The state must be ShowUpState.LongTerm, or these casts throw ClassCastException. The
            // scope parameter is not read.
            LongTermShowUpPage(
                null,
                (state as ShowUpState.LongTerm).title,
                (state as ShowUpState.LongTerm).description,
                (state as ShowUpState.LongTerm).imageUrl,
                composer,
                0, 1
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
