/*
 * Renders entrance names as a three-row centered list below optional caller content, and keeps the
 * centered row and the caller's selection in step. EntrancesContent places the content slot above
 * Entrances, which holds the local selection, the scroll state and the running scroll animation. A
 * tap or a new selectedIndex reports the index and animates the list to it. A user scroll becomes
 * a pixel offset, which calculateCenteredIndex maps to the row nearest the center; that row is
 * reported when scrolling stops, or earlier if it stays centered for a moment.
 */
package ridepreview.entrance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.topAndBottomShadowWithSeparators
import app.theme2.GalrotixTheme

import compose.list.CenteredLazyColumn
import compose.list.scrollAmount

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Row height shared by the list items, the list height and the pixel math for the centered row.
 */
private val ItemHeight = 48.dp

/**
 * Keyed on both arguments, so the lambda is rebuilt whenever the offset or the pixel row height
 * changes; the caller invokes it at once.
 */
@Composable
private fun calculateCurrentCenteredEntranceIndex(index: Int, height: Float): () -> Int = remember(index, height) {
  { calculateCenteredIndex(index, height) }
}

// Maps a scroll offset in pixels to the index of the item closest to the list's center.
private fun calculateCenteredIndex(index: Int, height: Float): Int {
  // The center moves to the next row once half a row has scrolled past.
  val offset = 0.5f * height

  // Example with 144 px rows: offsets up to 72 px give 0, 100 px gives 1 + (28 / 144).toInt() = 1,
  // and 250 px gives 1 + (178 / 144).toInt() = 2.
  return if (index.toFloat() <= offset) 0
  else {
    val remains = (index.toFloat() - offset) / height
    1 + remains.toInt()
  }
}

/**
 * Three rows plus 16 dp, so 160 dp in all.
 */
private fun getListHeight() = ItemHeight * 3 + 16.dp

@Composable
fun EntrancesContent(
  entrances: ImmutableList<String>,
  selectedIndex: Int,
  onSelectedEntranceChange: (Int) -> Unit,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit = {}
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    content()

    Entrances(
      entrances = entrances,
      selectedIndex = selectedIndex,
      onSelectedEntranceChange = onSelectedEntranceChange,
    )
  }
}

@Composable
private fun EntranceItem(
  text: String,
  index: Int,
  modifier: Modifier = Modifier,
  onSelectedEntranceChange: (Int) -> Unit,
) = Box(
  modifier = modifier,
  contentAlignment = Alignment.Center,
) {
  // Tapping anywhere across the row's width reports this row's index, with no ripple.
  Text(
    modifier =
      Modifier.fillMaxWidth()
        .padding(horizontal = GalrotixTheme.paddings.padding8)
        .clickableWithNoRipple { onSelectedEntranceChange(index) },
    text = text,
    style = GalrotixTheme.typography.label.medium,
    color = GalrotixTheme.colors.content.primary,
    textAlign = TextAlign.Center,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
  )
}

@Composable
private fun Entrances(
  entrances: ImmutableList<String>,
  selectedIndex: Int,
  onSelectedEntranceChange: (Int) -> Unit,
) {
  // Shadows are shown only when there is more than one entrance.
  val hasScrolling = remember(entrances) { entrances.size > 1 }
  val listHeight = remember { getListHeight() }

  Box(
    modifier =
      Modifier.fillMaxWidth()
        .padding(horizontal = GalrotixTheme.paddings.padding16)
        .height(listHeight),
    contentAlignment = Alignment.TopStart,
  ) {
    val listState = rememberLazyListState()
    // The selection this list last acted on. remember has no key, so later selectedIndex values
    // reach it only through update.
    var self by remember { mutableStateOf(selectedIndex) }
    val coroutineScope = rememberCoroutineScope()
    // Reset when the entrance list changes, so the first effect below runs again for the new list.
    var autoSelected by remember(entrances) { mutableStateOf(false) }
    var launchedJob by remember { mutableStateOf<Job?>(null) }

    // An index equal to self is ignored, so the caller is not told twice. A running scroll
    // animation is cancelled before the caller is notified.
    val update: (Int) -> Unit = { index ->
      if (self != index) {
        launchedJob?.cancel()
        onSelectedEntranceChange(index)
        self = index
      }
    }

    // Only one animation runs at a time, because each new request cancels the previous one.
    val scroll: (Int) -> Unit = { index ->
      launchedJob?.cancel()
      launchedJob = coroutineScope.launch { listState.animateScrollToItem(index) }
    }

    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    val density = LocalDensity.current
    val itemHeight = with(density) { ItemHeight.toPx() }

    // A pixel offset into the list, which the next line turns into a row index.
    val index by listState.scrollAmount(itemHeight.toInt())
    val currentCenteredIndex = calculateCurrentCenteredEntranceIndex(index, itemHeight)()

    // Runs on first composition, while autoSelected is false. It also runs when selectedIndex
    // differs from self and the list is idle, selecting and scrolling to that index. Because of
    // the 10 ms delay, a quick change of keys cancels this run before it acts.
    LaunchedEffect(selectedIndex, isScrolling) {
      delay(10)
      if (!autoSelected || (selectedIndex != self && !isScrolling)) {
        autoSelected = true
        update(selectedIndex)
        scroll(selectedIndex)
      }
    }

    // Commits the centered row when scrolling stops. Waiting for autoSelected keeps the
    // still-unscrolled list from reporting row 0 before the initial selection is applied.
    LaunchedEffect(isScrolling, autoSelected, self) {
      if (!isScrolling && autoSelected) {
        delay(10)
        update(currentCenteredIndex)
      }
    }

    // Debounce: while scrolling, a new centered index restarts this effect and cancels the pending
    // 100 ms wait. Only a row that stays centered that long is reported.
    LaunchedEffect(currentCenteredIndex) {
      if (isScrolling) {
        delay(100)
        update(currentCenteredIndex)
      }
    }

    CenteredLazyColumn(
      height = listHeight,
      itemHeight = ItemHeight,
      modifier =
      Modifier.topAndBottomShadowWithSeparators(
        shadowColor = Color.White,
        dividerColor = GalrotixTheme.colors.border.primary,
        showShadow = hasScrolling,
        shadowSize = listHeight,
      ),
      state = listState,
    ) {
      itemsIndexed(entrances) { index, entrance ->
        EntranceItem(
          text = entrance,
          index = index,
          modifier = Modifier.height(ItemHeight),
          onSelectedEntranceChange = {
            if (self != index) {
              // The tap callback ignores its argument and uses this row's index. A tap on the row
              // equal to self does nothing. Otherwise update sets self before scroll starts the
              // animation.
              update(index)
              scroll(index)
            }
          },
        )
      }
    }
  }
}
