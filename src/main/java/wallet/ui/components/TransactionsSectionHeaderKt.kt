/*
 * Renders a section header row that shows the given title as its description, with a secondary
 * model marker in the trailing slot.
 */
package wallet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.heading.GalrotixHeadingRow as HaminHeadingRow
import components.heading.HeadingRowConfig
import components.heading.ModelMarker
import app.theme2.GalrotixTheme

@Composable
internal fun TransactionsSectionHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then fillMaxWidth, then the secondary surface
    // background, so the background covers the full width. The text color is tertiary content.
    HaminHeadingRow(
        config = HeadingRowConfig(
            description = title,
            trailing = ModelMarker.SecondaryModel
        ),
        modifier = modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.secondary),
        color = GalrotixTheme.colors.content.tertiary
    )
}
