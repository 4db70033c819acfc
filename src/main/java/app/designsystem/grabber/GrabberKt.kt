/*
 * Draws a centred 44 by 4 dp bar with the theme's r8 shape and tertiary surface colour, below a
 * top gap of the theme's p8 padding; the caller's modifier applies to the surrounding column.
 */
package app.designsystem.grabber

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
import app.shapes.CalbevanTheme as DesignTheme

@Composable
fun Grabber(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(DesignTheme.paddings.p8))
        // Clip comes before background so the colour fills only the rounded shape.
        Box(
            Modifier
                .height(4.dp)
                .width(44.dp)
                .clip(DesignTheme.shapes.r8)
                .background(DesignTheme.colors.surface.tertiary)
        )
    }
}
