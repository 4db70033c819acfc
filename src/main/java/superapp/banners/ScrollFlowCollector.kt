/*
 * On each event, animates the list to the item after the first visible one, and wraps to the start
 * after the last banner.
 */
package superapp.banners

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

class ScrollFlowCollector(
    private val listState: LazyListState,
    private val bannerState: State<ImmutableList<Banner2>>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (bannerState.value.isNotEmpty()) {
            // Example: with 3 banners and first visible index 2, (2 + 1) % 3 gives 0.
            val nextIndex = (listState.firstVisibleItemIndex + 1) % bannerState.value.size
            listState.animateScrollToItem(nextIndex)
        }
    }
}
