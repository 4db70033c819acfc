/*
 * Renders a vertical entrance picker that keeps one row selected and in step with the list's
 * scroll position. OldEntranceBottomSheet owns the internal selection, the running scroll job and
 * a flag that records whether an index given from outside has been applied. The scroll offset is
 * turned into a centered row index by centeredItemIndexOf, and autoScrollToCenter reports that
 * index as the selection when scrolling stops or settles. Taps and outside changes go through the
 * same selectItem and scrollToItem lambdas, and a new selection cancels any scroll animation
 * already running.
 */
package ridepreview.entrance

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.extension.verticalShadowWithDivider
import app.ui.theme.separator
import compose.extension.animate
import compose.list.CenteredLazyColumn
import compose.list.scrollAmount
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taxi.tap30.passenger.feature.ridepreview.R

@SuppressLint("ComposableNaming")
@Composable
fun autoScrollToCenter(isScrolling: Boolean,
                       selectedAndItemNotSynced: Boolean,
                       syncedSelectedIndex: Int?,
                       onItemSelected: (index: Int) -> Unit,
                       currentCenterIndex: Int
) {
    LaunchedEffect(
        key1 = isScrolling,
        key2 = selectedAndItemNotSynced,
        key3 = syncedSelectedIndex
    ) {
        // Once scrolling has stopped, and only after an outside selection has been applied, the
        // row under the center becomes the selection; selectItem ignores it if it equals the
        // current one.
        if (isScrolling.not() && selectedAndItemNotSynced) {
            delay(10)
            println("select item, going to select $currentCenterIndex after 10")
            onItemSelected.invoke(currentCenterIndex)
        }
    }
    // Keyed only on the center index, so each change restarts the effect and cancels the pending
    // delay. The selection fires only after the center has stayed on one row for 400 ms during a
    // scroll, using the isScrolling value from the composition that launched it.
    LaunchedEffect(key1 = currentCenterIndex) {
        if (isScrolling) {
            delay(400)
            println("select item, going to select after 400")
            onItemSelected.invoke(currentCenterIndex)
        }
    }
}

@Composable
fun calculateCurrentCenteredItemIndex(
    scrollOffsetPx: Int,
    itemHeightPx: Float
): () -> Int {
    // The lambda is rebuilt only when the offset or row height changes, so callers invoke it to
    // read the index for the current values.
    return remember(scrollOffsetPx, itemHeightPx) {
        {
            centeredItemIndexOf(
                scrollOffset = scrollOffsetPx,
                itemHeightPx = itemHeightPx,
            )
        }
    }
}

private fun centeredItemIndexOf(
    scrollOffset: Int,
    itemHeightPx: Float,
): Int {
    // Rounds the offset to the nearest row: with rows of 40 px, an offset of 20 gives 0, 21 gives
    // 1, 59 gives 1 and 60 gives 2.
    return when {
        scrollOffset <= (itemHeightPx / 2) -> 0
        else -> ((scrollOffset.toFloat() - (itemHeightPx / 2)) / itemHeightPx).toInt() + 1
    }
}

@Composable
internal fun OldEntranceBottomSheet(
    items: List<SelectableEntranceUiModel>,
    selectedIndex: Int?,
    showIcon: Boolean,
    onItemSelectedListener: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val itemHeight = 40.dp
    val listHeight = 116.dp

    val scope = rememberCoroutineScope()

    // Seeded once from the first selectedIndex; later outside values reach it only through the
    // effect below, not by recomposition.
    val selectedIndexState = remember {
        mutableStateOf(selectedIndex)
    }

    // Reset to false whenever items change, which makes the next outside index apply
    // unconditionally.
    val selectedAndItemNotSynced = remember(items) { mutableStateOf(false) }
    val scrollJob = remember { mutableStateOf<Job?>(null) }

    val listState = rememberLazyListState()

    // Cancels the previous animation before starting a new one, so only the latest target is
    // scrolled to.
    val scrollToItem = remember(scope, listState) {
        { index: Int ->
            val oldJob = scrollJob.value
            oldJob?.cancel()
            scrollJob.value = scope.launch {
                listState.animateScrollToItem(index = index)
            }
        }
    }

    // Repeating the current index does nothing, so the listener fires once per change; cancelling
    // the scroll job stops any animation toward an older target.
    val selectItem = remember(onItemSelectedListener) {
        { index: Int ->
            if (selectedIndexState.value == null || selectedIndexState.value != index) {
                scrollJob.value?.cancel()
                onItemSelectedListener.invoke(index)
                selectedIndexState.value = index
            }
        }
    }

    val selectedItem = selectedIndexState.value

    // Marks only the row whose index equals the internal selection, and no row when there is none;
    // keyed on selectedItem so rows are remapped when the selection changes.
    val items = remember(items, selectedItem) {
        items.map { it.copy(isSelected = if (selectedIndexState.value == null) false else it.index == selectedIndexState.value) }
    }

    val isScrolling = remember { derivedStateOf { listState.isScrollInProgress } }

    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

    val scrollOffsetPx =
        listState.scrollAmount(itemHeightPx.toInt()).let<State<Int?>, Int> { it.value as Int }

    val currentCenteredItemIndex =
        calculateCurrentCenteredItemIndex(scrollOffsetPx, itemHeightPx)

    // Applies the selection given from outside, unless it is already synced with the list
    LaunchedEffect(key1 = selectedIndex, key2 = isScrolling.value) {
        delay(10)
        // True when the outside index hasn't been applied since items changed, or when it differs
        // from the internal selection while the list is at rest; a mismatch during a scroll is
        // checked again when scrolling stops, since isScrolling is a key.
        val shouldScrollToGivenSelectedIndex =
            selectedAndItemNotSynced.value == false
                    || (selectedIndex != selectedIndexState.value && isScrolling.value.not())

        if (shouldScrollToGivenSelectedIndex && selectedIndex != null) {
            selectedAndItemNotSynced.value = true
            println("select item $selectedIndex from map")
            // selectItem runs before scrollToItem because it cancels the current scroll job; the
            // reverse order would cancel the new animation.
            selectItem.invoke(selectedIndex)
            scrollToItem.invoke(selectedIndex)
        }
    }

    autoScrollToCenter(
        isScrolling = isScrolling.value,
        selectedAndItemNotSynced = selectedAndItemNotSynced.value,
        syncedSelectedIndex = selectedIndexState.value,
        onItemSelected = selectItem,
        currentCenterIndex = currentCenteredItemIndex.invoke(),
    )

    val topLineColor = MaterialTheme.colors.background.copy(alpha = 0.95f)

    val dividerColor = MaterialTheme.colors.separator

    // A shadow one row high, using the background color at 95% alpha, given to the list as its
    // modifier.
    val modifier1 = Modifier.verticalShadowWithDivider(
        shadowColor = topLineColor,
        dividerColor = dividerColor,
        shadowSize = itemHeight,
    )

    Box(
        modifier = modifier.height(listHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // Remembered so the list content is rebuilt only when rows, icon visibility or either
        // action changes; rows are keyed by their position.
        val content: LazyListScope.() -> Unit = remember(
            items,
            showIcon,
            selectItem,
            scrollToItem
        ) {
            {
                itemsIndexed(
                    items = items,
                    key = { index, _ -> index },
                ) { index, item ->
                    val isSelected = item.isSelected == true
                    PickerItem(
                        item = item,
                        selected = isSelected,
                        showIcon = showIcon,
                        modifier = Modifier.height(itemHeight),
                        onClick = remember(index, selectItem, scrollToItem) {
                            { _: Int ->
                                if (selectedIndexState.value == null || selectedIndexState.value != index) {
                                    // Reached only for a row other than the selected one, so
                                    // tapping the selected row neither notifies nor scrolls;
                                    // selecting before scrolling keeps the new animation alive.
                                    selectItem.invoke(index)
                                    scrollToItem.invoke(index)
                                }
                            }
                        }
                    )
                }
            }
        }
        CenteredLazyColumn(
            listHeight,
            itemHeight,
            modifier1,
            listState,
            content
        )
    }
}

@Composable
private fun PickerItem(
    item: SelectableEntranceUiModel,
    selected: Boolean,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit
) {
    // Binds the row's own index, so a tap reports item.index to onClick.
    val onClickRemember = remember(onClick, item) {
        { onClick.invoke(item.index) }
    }
    Row(
        modifier = modifier
            .clickable(onClick = onClickRemember)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon) {
            Image(
                painter = painterResource(id = R.drawable.ic_entrance),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
        Text(
            text = item.title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = animate(if (selected) 16 else 14).sp,
            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.button,
        )
    }
}
