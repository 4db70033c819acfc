/*
 * Shows a profile header as a left-aligned stack: the display name in primary color, then an
 * optional subtitle in a smaller tertiary style beneath it. Each line is capped at one line and
 * cut with an ellipsis, so long values never wrap or make the header taller.
 */
package menu.oneprofile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.GalrotixTheme

@Composable
internal fun OneProfileHeaderInfo(
    displayName: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = displayName,
            style = GalrotixTheme.typography.label.medium,
            color = GalrotixTheme.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // A null subtitle adds no second Text, so the column holds only the name line.
        subtitle?.let {
            Text(
                text = it,
                style = GalrotixTheme.typography.body.small,
                color = GalrotixTheme.colors.content.tertiary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
