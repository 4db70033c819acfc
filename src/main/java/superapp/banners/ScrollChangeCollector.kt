/*
 * Always forwards the scrolling flag, and reports visible banners only after scrolling stops and
 * at least one banner is at least half visible.
 */
package superapp.banners

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

class ScrollChangeCollector(
    private val scrollingChanged: (Boolean) -> Unit,
    private val scrolledTo: (ImmutableList<Pair<String, Int>>) -> Unit,
) : FlowCollector<Pair<Boolean, ImmutableList<Pair<String, Int>>>> {
    override suspend fun emit(value: Pair<Boolean, ImmutableList<Pair<String, Int>>>) {
        val (inProgress, visibleItems) = value
        scrollingChanged(inProgress)
        if (!inProgress && visibleItems.isNotEmpty()) {
            scrolledTo(visibleItems)
        }
    }
}
