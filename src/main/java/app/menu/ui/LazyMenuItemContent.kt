/*
 * Wraps a composer-driven lambda as lazy-list item content, which either skips its group or runs
 * the lambda between optional trace events.
 */
package app.menu.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class LazyMenuItemContent(private val content: (Composer, Int) -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged and the composer allows it
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    2110299281,
                    changed,
                    -1,
                    "taxi.tap30.passenger.menu.presentation.ui.LoadedMenuContent.<anonymous>.<anonymous>.<anonymous> (GeneralMenu.kt:167)",
                )
            }
            // The item scope is dropped, and content always receives 0 as its changed flags.
            content(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
