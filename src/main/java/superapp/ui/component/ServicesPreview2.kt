/*
 * Shows a Services grid with a two-item row whose second badge is removed, above a three-item row
 * with default content.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import grid.ExpandedGrid
import kotlinx.collections.immutable.persistentListOf

object ServicesPreview2 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                twoAverageWithBadgeServiceGrid(secondBadge = null),
                threeAverageServiceGrid(),
            ),
        )
        // Both lambdas ignore their arguments, so interacting with the preview triggers nothing;
        // the grid gets 8.dp side padding.
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
