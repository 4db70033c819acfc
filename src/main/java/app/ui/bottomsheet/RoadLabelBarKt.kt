/*
 * Draws a road name as a single-line, centered label on a rounded, shadowed surface, and cuts long
 * names short with an ellipsis.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.shapes.CalbevanTheme

@Composable
fun RoadLabelBar(roadName: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
        // rounded clip. The background follows the clip so it is rounded. The padding comes last
        // so the background covers the padded area. The clickable has an empty handler and a null
        // indication, so it takes taps without showing a ripple and they do not reach content
        // beneath the label.
        Text(
            roadName,
            modifier = Modifier
                .shadow(
                    elevation = CalbevanTheme.elevations.e16,
                    shape = CalbevanTheme.shapes.r8,
                )
                .clip(CalbevanTheme.shapes.r8)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {}
                .background(CalbevanTheme.colors.surface.primary)
                .padding(horizontal = CalbevanTheme.paddings.p10),
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.label.large,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
