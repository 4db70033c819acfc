/*
 * Adapts a content function that takes a Composer and change flags into the three-argument form a
 * lazy list item calls, ignoring the item scope. Each call either skips the whole group or runs
 * the content. When tracing is on, the content run is bracketed by trace start and end events.
 */
package app.menu2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class LazyItemContent(
    private val content: (Composer, Int) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2110299281,
                    changed,
                    -1,
                    "taxi.tap30.passenger.menu.presentation.ui.LoadedMenuContent.<anonymous>.<anonymous>.<anonymous> (GeneralMenu.kt:167)"
                )
            }
            // The incoming change flags are not forwarded: content always receives 0.
            content(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
