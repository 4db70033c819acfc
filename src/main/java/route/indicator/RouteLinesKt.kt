/*
 * Draws the 2 dp wide route line segments in the theme's primary border colour: a fixed-height one
 * for above the icon and one that fills the available height for below it.
 */
package route.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
fun HeadingVerticalLine(height: Dp) {
    Box(
        modifier = Modifier
            .width(2.dp)
            .height(height)
            .background(GalrotixTheme.colors.border.primary),
    )
}

/**
 * Its height comes from the parent's bounds; in GalrotixRouteIndicator that is the weighted box.
 */
@Composable
fun TrailingVerticalLine() {
    Box(
        modifier = Modifier
            .width(2.dp)
            .fillMaxHeight()
            .background(GalrotixTheme.colors.border.primary),
    )
}
