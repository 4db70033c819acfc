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
 * Remembered without keys, so the first itemHeight stays in use even when later calls pass
 * another.
 */
@Composable
fun LazyListState.scrollAmount(itemHeight: Int): State<Int> = remember {
    derivedStateOf { scrollPixels(itemHeight) }
}
