/*
 * Shows a vertically scrolling wheel of caller-supplied time slots in a three-row window whose
 * middle row is the selection, and reports the slot that comes to rest there. A derived state
 * tracks which slot sits nearest the viewport centre. One effect counts scroll frames. Another
 * waits for scrolling to stop, checks after a short pause that the count has not changed, and then
 * animates the nearest row onto the centre. Selection reaches the caller through the post-snap
 * report and a fallback effect on the derived index, both deduplicated through lastSelectedIndex,
 * and the fallback is muted by isSnapping.
 */
package app.pricelock.timeframe

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Row height shared by the padding rows, every slot, the highlight and the viewport, which is
 * three of these tall, so the rows line up with the highlight.
 */
internal val TimeItemHeight = 56.dp

/**
 * selectedIndex is a slot index; it seeds the initial scroll position and is the fallback when no
 * row is laid out. onTimeSelected can fire repeatedly as the centre passes new slots during a
 * drag, not only once scrolling stops.
 */
@Composable
fun <T> ScrollableTimePicker(
    timeSlots: List<T>,
    selectedIndex: Int,
    onTimeSelected: (T) -> Unit,
    itemContent: @Composable (T, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // List index equals slot index + 1 because of the top padding row, so putting list index
    // selectedIndex at the top centres that slot: with selectedIndex 2, list row 2 (slot 1) is on
    // top and list row 3 (slot 2) is in the middle.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = selectedIndex.coerceAtLeast(0)
    )

    // surface flag for effects that need to ignore snap-driven changes
    var isSnapping by remember { mutableStateOf(false) }

    // track last selected were we call back
    var lastSelectedIndex by remember { mutableIntStateOf(-1) }

    // counts scroll frames while scrolling
    var scrollChangeCount by remember { mutableLongStateOf(0L) }

    // index of the item closest to the viewport centre
    val selectedIndexState = remember(listState, timeSlots, selectedIndex) {
        // Re-reads layoutInfo on every layout pass, so the value follows the centre row live while
        // dragging; the remember keys rebuild it when the slots or the fallback change.
        derivedStateOf {
            findClosestIndex(listState, timeSlots.lastIndex, selectedIndex)
        }
    }

    // count each scroll-frame change
    LaunchedEffect(listState) {
        snapshotFlow {
            // The offset is included so that every pixel step within one row yields a new triple;
            // distinctUntilChanged drops repeats, so the count rises once per real movement.
            Triple(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, listState.isScrollInProgress)
        }
            .distinctUntilChanged()
            .collect { (_, _, scrolling) ->
                if (scrolling) {
                    scrollChangeCount += 1
                }
            }
    }

    // start to detect stop
    LaunchedEffect(listState, timeSlots, selectedIndex) {
        val snapJob: Job? = null
        // Only the edges between scrolling and idle reach the collector; the idle edge starts a
        // settle check.
        snapshotFlow { listState.isScrollInProgress }
            .distinctUntilChanged()
            .collectLatest { scrolling ->
                // if scrolling started etc we dont care
                if (scrolling) return@collectLatest

                // detect stop here
                val countSnapshot = scrollChangeCount

                snapJob?.cancel()

                // stop stabilization for short time adjust as needed
                launch {
                    // The job is launched in the effect's scope, not under collectLatest, so a new
                    // scroll does not cancel it; instead, any scroll frame counted during these 80
                    // ms changes scrollChangeCount and the job stands down.
                    delay(80)
                    if (countSnapshot != scrollChangeCount) return@launch

                    // Set before snapping so the fallback effect stays silent while the animation
                    // carries the centre through intermediate rows.
                    isSnapping = true

                    try {
                        // snap with helper
                        snapToClosestItemRobust(listState, maxIterations = 6)

                        // report selection once after snap
                        val finalIndex = findClosestIndex(listState, timeSlots.lastIndex, selectedIndex)
                        // Reported only when it differs from what either path last sent, so a slot
                        // already reported by the fallback is not sent twice.
                        if (finalIndex in timeSlots.indices && finalIndex != lastSelectedIndex) {
                            lastSelectedIndex = finalIndex
                            onTimeSelected(timeSlots[finalIndex])
                        }
                    } finally {
                        // always clear the flag
                        isSnapping = false
                    }
                }
            }
    }

    // fallback notify on selectedIndexState changes
    val finalSelectedIndex by selectedIndexState
    LaunchedEffect(finalSelectedIndex, isSnapping) {
        // Changes caused by snapping are ignored; when isSnapping turns false this effect reruns
        // with the settled index, and the dedup check skips it if the snap path already reported
        // it.
        if (isSnapping) return@LaunchedEffect
        if (finalSelectedIndex in timeSlots.indices && finalSelectedIndex != lastSelectedIndex) {
            lastSelectedIndex = finalSelectedIndex
            onTimeSelected(timeSlots[finalSelectedIndex])
        }
    }

    // The highlight box is drawn first and so sits behind the list; both are centred in this
    // container, so the highlight lines up with the middle of the three rows.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(GalrotixTheme.colors.surface.primary)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // tick indicator centered inside the picker
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(TimeItemHeight)
                .clip(RoundedCornerShape(12.dp))
                .background(GalrotixTheme.colors.surface.tertiary)
        )

        // Scrollable column shows one item above and one below
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .height(TimeItemHeight * 3)
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithContent {
                    // Offscreen compositing makes DstIn mask only the list's own pixels, keeping
                    // content where the gradient is opaque. With three equal rows the middle one
                    // spans about 33% to 67%, inside the solid 30% to 70% band, while the outer
                    // rows fade towards the edges.
                    drawContent()
                    drawRect(
                        brush = Brush.verticalGradient(
                            colorStops = arrayOf(
                                0f to Color.Transparent,     // Top fade
                                0.30f to Color.Black,        // Solid start
                                0.70f to Color.Black,        // Solid end
                                1f to Color.Transparent    // Bottom fade
                            )
                        ),
                        blendMode = BlendMode.DstIn
                    )
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Blank rows above and below let the first and last slots reach the centre row; their
            // keys differ from the slot keys.
            items(count = 1, key = { "top-padding-$it" }) {
                Box(modifier = Modifier.height(TimeItemHeight))
            }

            // Slots are keyed by position, so a new value at the same index keeps that item's
            // identity.
            items(
                count = timeSlots.size,
                key = { index -> "time-slot-$index" }
            ) { index ->
                val item = timeSlots[index]
                // The highlight follows the live centre row, not the last reported selection.
                val isSelected = index == finalSelectedIndex

                Box(
                    modifier = Modifier
                        .height(TimeItemHeight)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    itemContent(item, isSelected)
                }
            }

            items(count = 1, key = { "bottom-padding-$it" }) {
                Box(modifier = Modifier.height(TimeItemHeight))
            }
        }
    }
}

/**
 * Alternates animating and re-measuring because one animateScrollBy can leave a residual distance;
 * stops when the nearest row is within tolerancePx of the centre, when no row is visible, or after
 * maxIterations passes.
 */
private suspend fun snapToClosestItemRobust(
    listState: LazyListState,
    maxIterations: Int = 6,
    tolerancePx: Int = 1
) {
    var iterations = 0
    // loop max iter easching toleranc
    while (iterations < maxIterations) {
        val offsetPx = getCenterOffsetOfClosestItem(listState) ?: return
        if (abs(offsetPx) <= tolerancePx) return

        // A positive offset means the row centre lies below the viewport centre, so scrolling
        // forward by it lifts that row onto the centre: a row centred at 270 px against a centre
        // of 252 px scrolls by 18 px.
        listState.animateScrollBy(offsetPx.toFloat())

        // wait frame
        delay(16)
        iterations++
    }
}

// helpers to calculate offset
private fun getCenterOffsetOfClosestItem(listState: LazyListState): Int? {
    val closestItem = getClosestVisibleItem(listState) ?: return null
    val layoutInfo = listState.layoutInfo
    val itemCenterPx = closestItem.offset + (closestItem.size / 2)
    val containerCenterPx = layoutInfo.viewportStartOffset + ((layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2)
    // Same centre measurement as getClosestVisibleItem, but signed; null when nothing is laid out.
    return itemCenterPx - containerCenterPx
}

private fun findClosestIndex(listState: LazyListState, maxIndex: Int, fallback: Int): Int {
    val closest = getClosestVisibleItem(listState) ?: return fallback
    // Subtracts the top padding row. Padding rows clamp to the first or last slot, so list index 0
    // gives -1, which becomes 0. With no slots, maxIndex is -1, and the fallback is returned.
    if (maxIndex < 0) return fallback
    // With five slots, the bottom padding row is list index 6, giving 5, which clamps to slot 4.
    return (closest.index - 1).coerceIn(0, maxIndex)
}

private fun getClosestVisibleItem(listState: LazyListState): LazyListItemInfo? {
    val layoutInfo = listState.layoutInfo
    val containerCenterPx = layoutInfo.viewportStartOffset + ((layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2)
    // Padding rows count as candidates; minByOrNull returns null when nothing is visible and keeps
    // the earlier row when two centres are equally distant.
    return layoutInfo.visibleItemsInfo.minByOrNull {
        val itemCenterPx = it.offset + (it.size / 2)
        kotlin.math.abs(itemCenterPx - containerCenterPx)
    }
}
