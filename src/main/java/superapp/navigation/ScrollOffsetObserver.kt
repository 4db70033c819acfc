/*
 * Watches a lazy list's first visible item index and scroll offset as a pair. Each changed pair
 * goes to a ScrollOffsetCollector built with both offsets and the visibility state.
 */
package superapp.navigation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

class ScrollOffsetObserver(
    private val listState: LazyListState,
    private val topOffset: Float,
    private val bottomOffset: Float,
    private val visible: MutableState<Boolean>,
) {

    /**
     * snapshotFlow does not complete, so this suspends until the calling coroutine is cancelled.
     */
    suspend fun observe() {
        snapshotFlow { scrollPosition }
            .collect(ScrollOffsetCollector(topOffset, bottomOffset, visible))
    }

    private val scrollPosition get() = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
}
