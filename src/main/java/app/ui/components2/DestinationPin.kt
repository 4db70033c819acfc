/*
 * Draws a map-style pin label: a pill-shaped chip in the inverse primary surface color shows the
 * title, and a thin stem in the same color sits directly beneath it. The outer column stacks the
 * chip and the stem and centers them horizontally, so the stem stays under the middle of the chip
 * however wide the title is.
 */
package app.ui.components2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.mergeSemantics
import app.theme2.GalrotixTheme

@Composable
fun NewDestinationPin(title: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Padding comes after background and clip, so it sits inside the filled pill.
        // animateContentSize animates the chip's size when the title's length changes, and
        // mergeSemantics exposes the chip as one accessibility node.
        Row(
            modifier = Modifier
                .clip(GalrotixTheme.shapes.pill)
                .background(
                    color = GalrotixTheme.colors.surface.inversePrimary,
                    shape = GalrotixTheme.shapes.pill
                )
                .animateContentSize()
                .mergeSemantics()
                .padding(horizontal = GalrotixTheme.paddings.padding16, vertical = GalrotixTheme.paddings.padding6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With maxLines = 1, a long title is cut off instead of wrapping, so the chip's height
            // stays fixed.
            Text(
                text = title,
                color = GalrotixTheme.colors.content.onInverse,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = GalrotixTheme.typography.label.small,
            )
        }
        // This spacer is the stem itself: a 3dp by 14dp bar with the bottomCircle shape, drawn in
        // the chip's color so the two read as one pin.
        Spacer(
            Modifier
                .width(3.dp)
                .height(14.dp)
                .background(GalrotixTheme.colors.surface.inversePrimary, GalrotixTheme.shapes.bottomCircle)
        )
    }
}
