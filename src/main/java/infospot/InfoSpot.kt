/*
 * Draws an info spot by handing BaseSpot an icon whose tint and background come from the priority
 * and whose icon and container sizes come from the size variant.
 */
package infospot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import sizing.BaseSpot
import sizing.SizeVariant

@Composable
fun GalrotixInfoSpot(
    icon: ImageVector,
    size: SizeVariant,
    priority: InfoSpotPriority,
    modifier: Modifier = Modifier
) {
    BaseSpot(
        icon = icon,
        iconTint = priority.iconTint(),
        iconSize = size.iconSize,
        spotSize = size.containerSize,
        background = priority.backgroundColor(),
        modifier = modifier
    )
}
