package compose.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

// Scroll distance in pixels, assuming every item has the given height.
fun LazyListState.scrollPixels(itemHeight: Int): Int =
        firstVisibleItemIndex * itemHeight + firstVisibleItemScrollOffset

/**
 * Remembered with the list state and itemHeight as keys, so a later call that passes another
 * of either gets a new derived state.
 */
@Composable
fun LazyListState.scrollAmount(itemHeight: Int): State<Int> = remember(this, itemHeight) {
    derivedStateOf { scrollPixels(itemHeight) }
}
