/*
 * Shows a Services grid with a default two-item badged row and a three-item row whose last item is
 * customised.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import grid.ExpandedGrid
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.feature.superapp.R

object ServicesPreview6 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                twoAverageWithBadgeServiceGrid(),
                threeAverageServiceGrid(
                    thirdTitle = "سرویس مدرسه",
                    thirdIcon = R.drawable.ic_school,
                    thirdBadge = getMockPillBadge("جدید"),
                ),
            ),
        )
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
