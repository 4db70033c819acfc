/*
 * Draws an elevated circular menu button with a localized content description. When showBadge is
 * true, it also draws an empty blue badge; a Box stacks the two, and the badge comes second so it
 * draws on top.
 */
package designsystem.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import app.ui.badge.BadgeContent
import app.ui.badge.BadgeType
import app.ui.badge.GalrotixBadge
import taxi.tap30.passenger.compose.designsystem.R

@Composable
public fun GalrotixMenuButton(
    onClick: () -> Unit,
    showBadge: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The type, size and icon are fixed here; only the click handler and the outer modifier
        // come from the caller.
        GalrotixButton(
            onClick = onClick,
            type = ButtonType.Elevated,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.menu),
            contentDescription = stringResource(id = R.string.menu)
        )

        if (showBadge) {
            // Padding comes before background and size, so the 16 dp surface-colored circle sits 8
            // dp in from the top-start edge.
            val badgeModifier = Modifier
                .align(Alignment.TopStart)
                .padding(8.dp)
                .background(color = GalrotixTheme.colors.surface.primary, shape = GalrotixTheme.shapes.circle)
                .size(16.dp)

            GalrotixBadge(
                badgeContent = BadgeContent(type = BadgeType.EmptyBadgeType, color = BadgeColor.Blue),
                modifier = badgeModifier
            )
        }
    }
}
