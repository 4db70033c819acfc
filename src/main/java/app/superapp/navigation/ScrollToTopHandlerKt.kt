/*
 * Scrolls a list to its first item whenever scrollToTopEvent emits a path equal to this screen's
 * route.
 */
package app.superapp.navigation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.events.SingleEventFlow

@Composable
internal fun ScrollToTopHandler(
    route: String,
    scrollToTopEvent: SingleEventFlow<String>,
    lazyListState: LazyListState
) {
    // Keyed on Unit, collection starts once on entering composition and is cancelled on leaving
    // it. Paths for other routes are ignored.
    LaunchedEffect(key1 = Unit) {
        scrollToTopEvent.collect { selectedItemPath ->
            if (selectedItemPath == route) {
                lazyListState.animateScrollToItem(index = 0)
            }
        }
    }
}
