/*
 * Lays out an optional headline title above an optional tertiary-coloured body subtitle in a
 * padded, start-aligned column.
 */
package designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.architecture.StringResource

@Composable
fun GalrotixPageHeading(title: StringResource?, subtitle: StringResource?, modifier: Modifier = Modifier) {
    Column(modifier.padding(horizontal = GalrotixTheme.paddings.padding20, vertical = GalrotixTheme.paddings.padding8), Arrangement.Top, Alignment.Start) {
        // Each line renders only when non-null; with both null the column holds nothing but its
        // padding.
        title?.let {
            Text(text = it.value, style = GalrotixTheme.typography.headline.large)
        }
        // The 8dp gap appears only between two lines, so a lone title or subtitle gets no extra
        // space.
        if (title != null && subtitle != null) {
            Spacer(Modifier.height(8.dp))
        }
        subtitle?.let {
            Text(text = it.value, style = GalrotixTheme.typography.body.medium.copy(color = GalrotixTheme.colors.content.tertiary))
        }
    }
}
