package designsystem.spot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import sizing.BaseSpot
import sizing.SizeVariant

/**
 * An error icon in a round spot. Colors come from level, and icon and container dimensions come
 * from size.
 */
@Composable
fun HaminErrorSpot(
    icon: ImageVector,
    size: SizeVariant,
    level: SpotLevel,
    modifier: Modifier = Modifier
) {
    BaseSpot(
        icon = icon,
        iconTint = level.iconTint(),
        iconSize = size.iconSize,
        spotSize = size.containerSize,
        background = level.backgroundColor(),
        modifier = modifier
    )
}
