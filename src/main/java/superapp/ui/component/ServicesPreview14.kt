/*
 * Shows a Services grid that starts with a combined three-item row and ends with a row of four
 * small items.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import grid.ExpandedGrid
import kotlinx.collections.immutable.persistentListOf

object ServicesPreview14 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                threeCombinedServiceGrid(),
                fourSmallServiceGrid(),
            ),
        )
        // The empty callbacks take two and three arguments respectively and discard them, so the
        // preview reacts to nothing.
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
