/*
 * Shows a search-result section title as a tappable text row in the primary content color.
 */
package superappsearch.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun OldSearchResultSectionHeader(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the touch area also covers the padding around the text.
    Text(
        title,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.paddings.padding16, vertical = AppTheme.paddings.padding20),
        style = AppTheme.typography.label.medium.copy(color = AppTheme.colors.content.primary),
    )
}
