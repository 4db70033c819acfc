/*
 * Draws a success icon in a filled spot by passing BaseSpot the size variant's icon and container
 * sizes together with the priority's icon tint and background colour.
 */
package success.spot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import sizing.BaseSpot
import sizing.SizeVariant

@Composable
fun GalrotixSuccessSpot(
    icon: ImageVector,
    size: SizeVariant,
    priority: SuccessSpotPriority,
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
