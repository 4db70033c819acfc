/*
 * Draws a filled circle of spotSize with the tinted icon centred at iconSize; the icon has no
 * content description, so it is treated as decorative.
 */
package sizing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

/**
 * The shared body of the design system's spots: an icon centred in a filled circle.
 */
@Composable
fun BaseSpot(
    icon: ImageVector,
    iconTint: Color,
    iconSize: Dp,
    spotSize: Dp,
    background: Color,
    modifier: Modifier = Modifier,
) {
    // Sizing before clipping makes the circle spotSize wide, and the clip also cuts any icon
    // larger than that.
    Box(
        modifier = modifier
            .size(spotSize)
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = iconTint,
            modifier = Modifier.size(iconSize),
        )
    }
}
