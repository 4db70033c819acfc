/*
 * Shows a fixed-height vertical lazy list whose items snap so that one rests at the vertical
 * center. Padding equal to half the height minus half an item height lets the first and last items
 * reach that center, and the same value is given to the fling behavior as its end padding.
 */
package compose.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun CenteredLazyColumn(
    height: Dp,
    itemHeight: Dp,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    // Vertical padding that lets the first and last items sit in the center.
    val paddingValues = height / 2 - itemHeight / 2
    // With height 200.dp and itemHeight 40.dp the padding is 80.dp at top and bottom, so the first
    // item spans 80 to 120, centered in 200.
    val contentPadding = PaddingValues(vertical = paddingValues)
    // Items snap by their start edge, which assumes every item is itemHeight tall.
    LazyColumn(
            modifier            = modifier.height(height),
            state               = state,
            contentPadding      = contentPadding,
            flingBehavior       = rememberSnapperFlingBehavior(
                    lazyListState  = state,
                    snapOffsetForItem = SnapOffsets.Start,
                    endContentPadding = paddingValues
            ),
            content             = content
    )
}
