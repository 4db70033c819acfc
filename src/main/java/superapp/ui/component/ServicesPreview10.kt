/*
 * Shows the same grid as ServicesPreview8: a two-item row without its second badge, then a row of
 * four small items.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import grid.ExpandedGrid
import kotlinx.collections.immutable.persistentListOf

object ServicesPreview10 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                twoAverageWithBadgeServiceGrid(secondBadge = null),
                fourSmallServiceGrid(),
            ),
        )
        // Services receives the same modifier, flags and empty callbacks as every other grid
        // preview, so only the rows vary.
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
