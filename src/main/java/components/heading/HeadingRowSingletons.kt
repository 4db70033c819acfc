/*
 * Provides two reusable composable lambdas for the heading row component. Because they are
 * properties of an object, every caller gets the same lambda instance rather than a new one on
 * each use. One lambda draws a chevron icon with its painter and tint taken from GalrotixTheme.
 * The other lays out six GalrotixHeadingRow samples in a column. The samples pair three
 * description lengths with both ModelMarker values.
 */
package components.heading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

internal object HeadingRowSingletons
{

    // rememberVectorPainter is a composable call, so the painter can only be built inside this
    // lambda while it is being composed. The contentDescription is fixed text read by
    // accessibility services.
    val chevronIconLambda: @Composable (() -> Unit) = {
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.outlined.chevronDown),
            contentDescription = "Arrow",
            tint = GalrotixTheme.colors.content.tertiary
        )
    }

    // The column fills the available width and spaces rows 16dp apart. Alignment.Start follows
    // layout direction, so in a right-to-left layout the rows sit against the right edge.
    val trailingRowLambda: @Composable (ColumnScope.() -> Unit) = {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            // The first pair uses a short description, shown once with PrimaryModel and once with
            // SecondaryModel.
            GalrotixHeadingRow(
                HeadingRowConfig(
                    description = "متن تستی",
                    trailing = ModelMarker.PrimaryModel,
                    type = LayoutMode.Compact,
                    centered = false
                ),
            )
            // Every sample passes Compact and false, which are the same values as the
            // HeadingRowConfig defaults, so the defaults could be omitted without changing output.
            GalrotixHeadingRow(
                HeadingRowConfig(
                    description = "متن تستی",
                    trailing = ModelMarker.SecondaryModel,
                    type = LayoutMode.Compact,
                    centered = false
                ),
            )
            // The second pair uses a description long enough to wrap, so the row's handling of
            // multi-line text can be compared for both markers.
            GalrotixHeadingRow(
                HeadingRowConfig(
                    description = "متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی",
                    trailing = ModelMarker.PrimaryModel,
                    type = LayoutMode.Compact,
                    centered = false
                ),
            )
            GalrotixHeadingRow(
                HeadingRowConfig(
                    description = "متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی",
                    trailing = ModelMarker.SecondaryModel,
                    type = LayoutMode.Compact,
                    centered = false
                ),
            )
            // The longest description comes last, and here the order is swapped, with
            // SecondaryModel first and PrimaryModel second.
            GalrotixHeadingRow(
                HeadingRowConfig(
                    description = "متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی تستی متن تستی متن تستی متن تستی متن تست تستی متن تستی متن تستی متن تستی متن تست",
                    trailing = ModelMarker.SecondaryModel,
                    type = LayoutMode.Compact,
                    centered = false
                ),
            )
            GalrotixHeadingRow(
                HeadingRowConfig(
                    description = "متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی متن تستی تستی متن تستی متن تستی متن تستی متن تست تستی متن تستی متن تستی متن تستی متن تست",
                    trailing = ModelMarker.PrimaryModel,
                    type = LayoutMode.Compact,
                    centered = false
                ),
            )
        }
    }
}
