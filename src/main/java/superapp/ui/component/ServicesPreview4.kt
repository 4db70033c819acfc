/*
 * Shows a Services grid made of three identical rows of four small items, all with their default
 * content.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import grid.ExpandedGrid
import kotlinx.collections.immutable.persistentListOf

object ServicesPreview4 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                fourSmallServiceGrid(),
                fourSmallServiceGrid(),
                fourSmallServiceGrid(),
            ),
        )
        // Callbacks are no-ops and the booleans stay true then false, as in the other previews, so
        // only the grid rows differ here.
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
