/*
 * Wraps GalrotixHeadingRow in a compact layout with a secondary trailing marker and the theme's
 * tertiary content color, so callers supply only the description text. A preview renders it inside
 * the passenger preview theme.
 */
package app.imagecrop2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import components.heading.GalrotixHeadingRow
import components.heading.HeadingRowConfig
import components.heading.LayoutMode
import components.heading.ModelMarker

@Composable
fun ProfileHeadingRow(description: String) {
    GalrotixHeadingRow(
        config = HeadingRowConfig(
            description = description,
            trailing = ModelMarker.SecondaryModel,
            type = LayoutMode.Compact
        ),
        color = GalrotixTheme.colors.content.tertiary
    )
}

@Preview
@Composable
fun ProfileHeadingRowPreview() {
    PassengerPreviewTheme {
        // Fixed sample text used only to display the row in the preview.
        ProfileHeadingRow(description = "توضیح خان توضیح خان")
    }
}
