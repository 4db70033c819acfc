/*
 * Builds a single menu row on GalrotixSelectorRow, turning its optional arguments into the row's
 * leading and trailing content, plus a preview and a shimmer placeholder for the loading state.
 * The leading slot prefers a vector over a URL icon, and the trailing badge appears only when a
 * number is given.
 */
package menucomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.textframe.TextFrameContent
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import unnamed.Shimmer

/**
 * The preview passes no vector and no URL but passes a number of 2, so it shows the title with an
 * empty leading slot and a numeral badge.
 */
@Composable
fun MenuSimpleItemPreview() {
    PassengerPreviewTheme {
        GeneralMenuSimpleRow(
            title = "سفر های من",
            vector = null,
            number = 2,
            iconUrl = null,
            onClick = {}
        )
    }
}

@Composable
fun GeneralMenuSimpleRow(
    modifier: Modifier = Modifier,
    title: String,
    number: Int? = null,
    onClick: () -> Unit,
    vector: ImageVector?,
    iconUrl: String? = null,
) {
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = title
        ),
        onClick = { onClick() },
        modifier = modifier,
        leadingContent = if (vector != null) {
            // The vector wins when it is set, so any iconUrl passed alongside it is ignored.
            RowLeadingContent.Icon.withDefaults(icon = vector)
        } else {
            if (iconUrl != null) {
                RowLeadingContent.Icon.withUrl(iconUrl)
            } else {
                // Only when both vector and iconUrl are null is the leading slot left empty.
                RowLeadingContent.None
            }
        },
        trailingContent = if (number != null) {
            // Any non-null number gets a badge, including zero or a negative value; only null
            // removes it.
            SelectorRowTrailingContent.NumeralBadge(number)
        } else {
            SelectorRowTrailingContent.None
        }
    )
}

/**
 * Mimics the row's layout while data loads: a circular shimmer where the icon goes, then a bar
 * where the title goes.
 */
@Composable
fun GeneralMenuSimpleRowShimmer(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding20 on both sides of the 24dp circle sets the gap before the title bar.
        Shimmer(
            width = 24.dp,
            height = 24.dp,
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding20),
            backgroundColor = GalrotixTheme.colors.surface.primary,
            highlight = GalrotixTheme.colors.surface.secondary,
            shape = GalrotixTheme.shapes.circle
        )
        // This bar's vertical padding20 is the only vertical padding in the row, so it sets the
        // placeholder's height: 12dp plus padding20 above and below.
        Shimmer(
            width = 120.dp,
            height = 12.dp,
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding20),
            backgroundColor = GalrotixTheme.colors.surface.primary,
            highlight = GalrotixTheme.colors.surface.secondary,
            shape = GalrotixTheme.shapes.round8
        )
    }
}
