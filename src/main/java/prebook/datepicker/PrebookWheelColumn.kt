/*
 * Draws a vertical wheel picker whose rows all hang off one shared pixel offset, `dragOffset`. The
 * row at index i sits `dragOffset + i * itemHeightPx` from the center, so an offset of `-index *
 * itemHeightPx` centers that index. The selection effect writes this offset, dragging adds to it,
 * and releasing snaps it to the nearest row and reports that row's string. Each row reads the same
 * offset for both its position and its fade.
 */
package prebook.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.designsystem.extension.toPersianDigits
import app.theme2.GalrotixTheme
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun PrebookWheelColumn(
    items: List<String>,
    selected: String,
    onSelectedChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 48.dp,
    itemShape: Shape,
) {
    val scope = rememberCoroutineScope()
    // Zero centers the first item, and more negative values bring later rows up to the center.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Matching uses string equality and takes the first duplicate. An unknown `selected` gives -1,
    // which is coerced to 0.
    val index = items.indexOf(selected).coerceIn(0, items.size - 1)
    // The row height is converted to pixels so that it shares a unit with the drag deltas and the
    // snap math.
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }

    LaunchedEffect(selected, index) {
        // Keyed on selected and its index, so an outside change or a shifted list re-centers the
        // column. For example, index 2 with
        // 96px rows gives an offset of -192.
        dragOffset.floatValue = -index * itemHeightPx
    }

    // Raw deltas accumulate with no bounds while the finger moves, so the list can overscroll.
    // Clamping happens only on release.
    val dragState = rememberDraggableState { delta ->
        dragOffset.floatValue += delta
    }
    
    // Center alignment makes each row's zero offset the middle slot, so all offsets are measured
    // from the highlighted row.
    Box(
        modifier = modifier
            .height(48.dp * 3)
            .clip(itemShape)
            .background(color = GalrotixTheme.colors.surface.primary)
            .draggable(
                state = dragState,
                orientation = Orientation.Vertical,
                onDragStopped = { _ ->
                    scope.launch {
                        // For example, an offset of -250 with 96px rows gives 2.6, which rounds to
                        // 3, so the offset becomes -288 and `items[3]` is reported. Overscroll
                        // past either end is coerced back to the first or last row.
                        val snapIndex = (-dragOffset.floatValue / itemHeightPx).roundToInt()
                            .coerceIn(0, items.size - 1)
                        dragOffset.floatValue = -snapIndex * itemHeightPx
                        onSelectedChange(items[snapIndex])
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Selected highlight across the center row
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .align(Alignment.Center)
                .clip(itemShape)
                .background(color = GalrotixTheme.colors.surface.tertiary)
        )

        // Every item is composed, and rows outside the box are hidden by the clip. A row one item
        // away from the center gets alpha 0.5.
        items.forEachIndexed { i, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .offset { IntOffset(0, (dragOffset.floatValue + i * itemHeightPx).roundToInt()) },
                contentAlignment = Alignment.Center
            ) {
                // Compute distance in pixels from center row
                val distFromCenter = abs(dragOffset.floatValue + i * itemHeightPx)
                // Fade from 1.0 (center) to 0.0 (two rows away)
                val alpha = 1f - (distFromCenter / (2f * itemHeightPx)).coerceIn(0f, 1f)
                // The digit conversion affects display only, and the callback receives the
                // unconverted string from `items`.
                Text(
                    text = item.toPersianDigits(),
                    color = GalrotixTheme.colors.content.primary.copy(alpha = alpha),
                    style = GalrotixTheme.typography.label.medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
