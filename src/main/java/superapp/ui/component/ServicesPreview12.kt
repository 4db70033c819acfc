/*
 * Shows a Services grid whose two-item row has both items customised, followed by a four-item
 * small row that carries badges.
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

object ServicesPreview12 {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        val expandedGrid = ExpandedGrid(
            "",
            persistentListOf(
                twoAverageWithBadgeServiceGrid(
                    "پیک فوری",
                    R.drawable.ic_car_artwork,
                    secondTitle = "سرویس مدرسه",
                    secondIcon = R.drawable.ic_bike_artwork,
                    secondBadge = getMockPillBadge("جدید"),
                ),
                fourSmallWithBadgeServiceGrid(),
            ),
        )
        Services(expandedGrid, Modifier.padding(horizontal = 8.dp), true, false, { _, _ -> }, { _, _, _ -> })
    }
}
