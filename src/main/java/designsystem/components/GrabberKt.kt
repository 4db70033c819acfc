/*
 * Draws a 44 by 4 dp rounded bar, centered horizontally below a theme-defined top gap, inside a
 * column sized by the caller's modifier.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

@Composable
public fun Grabber(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(GalrotixTheme.paddings.padding8))

        // Clip comes before background, so the fill is drawn inside the rounded shape; in reverse
        // order the bar would keep square corners.
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(44.dp)
                .clip(GalrotixTheme.shapes.round8)
                .background(GalrotixTheme.colors.surface.overlayLight),
        )
    }
}
