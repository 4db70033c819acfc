/*
 * Renders a section title as clickable text using the theme's medium label style and primary
 * content color.
 */
package superappsearch.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme2.GalrotixTheme

/**
 * Shows the section header for search results.
 */

@Composable
fun SearchResultSectionHeader(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding in the chain, so the touch area also covers the 16 horizontal
    // and 20 vertical padding.
    Text(
        text = title,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding20
            ),
        style = GalrotixTheme.typography.label.medium.copy(color = GalrotixTheme.colors.content.primary)
    )
}
