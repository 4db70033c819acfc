/*
 * Shows a Services grid with a two-item row that has no second badge, followed by a row of four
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

object ServicesPreview8 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                twoAverageWithBadgeServiceGrid(secondBadge = null),
                fourSmallServiceGrid(),
            ),
        )
        // No-op callbacks keep the preview static; ServicesPreview10 builds an identical grid with
        // the same arguments.
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
