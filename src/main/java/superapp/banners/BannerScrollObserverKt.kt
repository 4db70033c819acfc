/*
 * Reports which banners are at least half inside a lazy list's viewport and whether the list is
 * scrolling, and moves the list forward one banner on each incoming event. The first composable
 * turns layout state into a flow of (scrolling, visible id/index pairs) for ScrollChangeCollector.
 * The second composable passes each event to ScrollFlowCollector.
 */
package superapp.banners

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.collections.getOrNull
import app.events.SingleEventFlow

@Composable
fun ObserveListScrollChange(
    listState: LazyListState,
    banners: ImmutableList<Banner2>,
    listScrollingChanged: (Boolean) -> Unit,
    listScrolledTo: (ImmutableList<Pair<String, Int>>) -> Unit,
) {
    // The effect keeps running when banners changes, while its flow still reads the newest list
    // through this state.
    val latestBanners = rememberUpdatedState(newValue = banners)
    LaunchedEffect(key1 = listState) {
        // snapshotFlow reruns the lambda when the snapshot state it reads changes, and emits only
        // when the new pair differs from the previous one.
        snapshotFlow { collectVisibleBanners(listState, latestBanners) }
            .collect(
                ScrollChangeCollector(
                    scrollingChanged = listScrollingChanged,
                    scrolledTo = listScrolledTo,
                ),
            )
    }
}

@Composable
fun ObserveListScrollFlow(
    listScrollFlow: SingleEventFlow<Unit>,
    listState: LazyListState,
    banners: ImmutableList<Banner2>,
) {
    val bannerState = rememberUpdatedState(newValue = banners)
    // Collection restarts only when the event flow or the list state instance changes.
    LaunchedEffect(key1 = listScrollFlow, key2 = listState) {
        listScrollFlow.collect(
            ScrollFlowCollector(
                listState = listState,
                bannerState = bannerState,
            ),
        )
    }
}

private fun unwrapBanners(state: State<ImmutableList<Banner2>>): ImmutableList<Banner2> = state.value

private fun collectVisibleBanners(
    listState: LazyListState,
    banners: State<ImmutableList<Banner2>>,
): Pair<Boolean, ImmutableList<Pair<String, Int>>> {
    val layoutInfo = listState.layoutInfo
    val isScrolling = listState.isScrollInProgress
    val visibleBanners = layoutInfo.visibleItemsInfo
        .mapNotNull { item ->
            val leftEnd = minOf(item.offset + item.size, layoutInfo.viewportEndOffset)
            val rightStart = maxOf(item.offset, layoutInfo.viewportStartOffset)
            // Example: an item with offset -40 and size 100 in a viewport from 0 to 300 gives 60 -
            // 0 = 60 visible, and 120 >= 100 counts it; offset -60 gives 40, which is dropped.
            val visibilityWidth = leftEnd - rightStart
            // Only items that are at least half visible in the viewport count.
            if (visibilityWidth > 0 && visibilityWidth * 2 >= item.size) {
                // A list index beyond the banner list yields null, so that item is skipped.
                unwrapBanners(banners).getOrNull(item.index)?.id?.to(item.index)
            } else {
                null
            }
        }.toImmutableList()
    return isScrolling to visibleBanners
}
