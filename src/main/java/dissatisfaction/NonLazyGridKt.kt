/*
 * Lays out a fixed number of items in a grid that composes every cell at once, filling rows left
 * to right inside a clipped column with a background; the caller gives only a count and a lambda
 * that draws the item at an index.
 */
package dissatisfaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun NonLazyGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    itemCount: Int,
    content: @Composable (Int) -> Unit,
) {
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 6.dp, bottomEnd = 6.dp))
                .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One extra row for a partly filled last row
        val rows = itemCount / columns + if (itemCount.mod(columns) > 0) 1 else 0

        // With 5 items and 2 columns, 5 / 2 gives 2, plus 1 for the remainder, so 3 rows are drawn
        // and the last one starts at index 4.
        repeat(rows) { rowIndex ->
            val columnStartIndex = rowIndex * columns
            Row(
                modifier = Modifier.padding(GalrotixTheme.paddings.padding8),
                horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(columns) { columnIndex ->
                    val index = columnStartIndex + columnIndex

                    // Equal weight gives each cell the same share of the row, so a short last row
                    // keeps its cells lined up with the columns above.
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Slots past the last item stay as empty boxes, so in the 5-item case
                        // index 5 is skipped but still takes its width.
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}
