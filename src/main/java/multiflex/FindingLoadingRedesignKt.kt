/*
 * Lays out a centred two-line header: a row with the localized title and an optional info icon,
 * then the localized description below it. Both texts come from StringResource.value passed
 * through localized(). Colours, type styles and padding all come from GalrotixTheme.
 */
package multiflex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.safeClickable
import app.architecture.StringResource
import app.theme2.GalrotixTheme

/**
 * Title and description of the redesigned finding header. The info icon beside the title shows
 * only when a click handler is given.
 */
@Composable
internal fun FindingLoadingRedesign(
    title: StringResource,
    description: StringResource,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The theme's vertical padding is added after the caller's modifier, so it sits inside any
    // size or background the caller set.
    Column(
        modifier = modifier.padding(vertical = GalrotixTheme.paddings.padding8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Arrangement.Center keeps the title and icon centred together as one group across the
        // full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title.value.localized(),
                color = GalrotixTheme.colors.content.primary,
                textAlign = TextAlign.Center,
                style = GalrotixTheme.typography.label.medium
            )
            // The 16dp icon is the only clickable part of the header. Tapping the title or
            // description does nothing.
            onClick?.let {
                Icon(
                    imageVector = GalrotixTheme.icons.outlined.circledInfo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .safeClickable { onClick() }
                )
            }
        }
        // The description fills the width, so long text wraps and stays centred in the column.
        Text(
            text = description.value.localized(),
            modifier = Modifier.fillMaxWidth(),
            color = GalrotixTheme.colors.content.tertiary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.body.small
        )
    }
}
