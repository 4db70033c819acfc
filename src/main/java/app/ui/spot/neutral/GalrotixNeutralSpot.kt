package app.ui.spot.neutral

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme2.GalrotixTheme
import sizing.BaseSpot
import sizing.SizeVariant

/**
 * A neutral icon in a round spot: the theme's secondary surface behind a secondary-content icon.
 * Icon and container dimensions come from size.
 */
@Composable
fun GalrotixNeutralSpot(
    iconName: ImageVector,
    size: SizeVariant,
    modifier: Modifier = Modifier
) {
    BaseSpot(
        icon = iconName,
        iconTint = GalrotixTheme.colors.content.secondary,
        iconSize = size.iconSize,
        spotSize = size.containerSize,
        background = GalrotixTheme.colors.surface.secondary,
        modifier = modifier
    )
}
