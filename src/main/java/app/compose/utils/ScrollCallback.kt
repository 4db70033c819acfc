/*
 * Calls a callback when the last visible list item comes within a threshold of the end, letting
 * items load early.
 */
package app.compose.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.util.orZero

@Composable
fun ScrollCallback(
    lazyListState: LazyListState,
    bottomThreshold: Int = 5,
    onScrollReachedEnd: () -> Unit
) {
    val isScrollTriggered by remember {
        derivedStateOf {
            // True once the last visible item is within bottomThreshold items of the end
            val lastItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItems = lazyListState.layoutInfo.totalItemsCount
            // For example, with 20 items and a threshold of 5, this is true once the last visible
            // index reaches 15.
            lastItem?.index.orZero() >= totalItems - bottomThreshold
        }
    }
    // Keyed on the flag, so the callback runs only when it turns true.
    LaunchedEffect(isScrollTriggered) {
        if (isScrollTriggered) onScrollReachedEnd()
    }
}
