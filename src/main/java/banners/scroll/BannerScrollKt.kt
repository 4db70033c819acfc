/*
 * Turns a lazy banner list's layout into scroll callbacks and drives automatic advancing. Whenever
 * the layout, scrolling flag or banner list changes, a snapshot of the scrolling state and the
 * half-visible banners is recomputed and passed to the caller. A separate event stream moves the
 * list one item forward and wraps back to the start. Both effects read the banners through an
 * updated State, so they see a new list without restarting.
 */
package banners.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import app.events.SingleEventFlow
import kotlin.math.max
import kotlin.math.min
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import superapp.ui.touchExplorationEnabled

/**
 * Reports whether the banner list is being scrolled and, once scrolling has stopped, the ids and
 * indices of the banners that are at least half visible.
 */
@Composable
fun ObserveListScrollChange(
  listState: LazyListState,
  banners: ImmutableList<Banner>,
  listScrollingChanged: (Boolean) -> Unit,
  listScrolledTo: (ImmutableList<Pair<String, Int>>) -> Unit,
) {
  val currentBanners = rememberUpdatedState(banners)
  LaunchedEffect(listState) {
    snapshotFlow { scrollSnapshot(listState, currentBanners) }
      .collect { (isScrolling, visiblePairs) ->
        listScrollingChanged(isScrolling)
        // The scrolling flag is sent on every emission, but banners are reported only once motion
        // has stopped, and never as an empty list.
        if (!isScrolling && visiblePairs.isNotEmpty()) listScrolledTo(visiblePairs)
      }
  }
}

/** Advances to the next banner when [listScrollFlow] emits, unless touch exploration is enabled. */
@Composable
fun ObserveListScrollFlow(
  listScrollFlow: SingleEventFlow<Unit>,
  listState: LazyListState,
  banners: ImmutableList<Banner>,
) {
  // When touch exploration turns on, this branch is skipped, so the effect leaves composition and
  // its collection is cancelled.
  if (!touchExplorationEnabled()) {
    val currentBanners = rememberUpdatedState(banners)
    LaunchedEffect(listScrollFlow, listState) { listScrollFlow.collect { advanceScroll(listState, currentBanners) } }
  }
}

private fun scrollSnapshot(
  listState: LazyListState,
  banners: State<ImmutableList<Banner>>,
): Pair<Boolean, ImmutableList<Pair<String, Int>>> {
  val layoutInfo = listState.layoutInfo
  // Visible size is the overlap of item and viewport. For example, offset -30, size 100 and
  // viewport 0..400 give 70, which is kept because 140 >= 100, while offset -60 gives 40 and is
  // dropped. Items with no banner at their index are skipped.
  val visiblePairs = layoutInfo.visibleItemsInfo.mapNotNull { info ->
    val visibleSize = min(info.offset + info.size, layoutInfo.viewportEndOffset) -
      max(info.offset, layoutInfo.viewportStartOffset)
    // Only count the item once at least half of it is on screen.
    if (visibleSize <= 0 || visibleSize * 2 < info.size) return@mapNotNull null
    (banners.readBanners().getOrNull(info.index)?.id ?: return@mapNotNull null) to info.index
  }
  return listState.isScrollInProgress to visiblePairs.toImmutableList()
}

private suspend fun advanceScroll(listState: LazyListState, banners: State<ImmutableList<Banner>>) {
  if (banners.readBannersSnapshot().isNotEmpty()) {
    // Wraps past the end: with 5 banners and item 4 first visible, (4 + 1) % 5 scrolls back to
    // item 0.
    listState.animateScrollToItem((listState.firstVisibleItemIndex + 1) % banners.readBannersSnapshot().size)
  }
}

private fun State<ImmutableList<Banner>>.readBanners(): ImmutableList<Banner> = value

private fun State<ImmutableList<Banner>>.readBannersSnapshot(): ImmutableList<Banner> = value
