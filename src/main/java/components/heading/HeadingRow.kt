/*
 * Lays out a heading row with a one-line label that takes all spare width, followed by a
 * fixed-width trailing slot whose size and content depend on config.trailing. The config supplies
 * the text, alignment and trailing kind. The caller supplies color, modifier and the click
 * handler, which only the arrow button uses.
 */
package components.heading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2

/**
 * A row containing a single-line heading with an optional trailing icon button.
 * The icon button calls [onClick] when it is set.
 */
@Composable
fun GalrotixHeadingRow(
    config: HeadingRowConfig,
    modifier: Modifier = Modifier,
    color: Color = AppTheme2.colors.content.disable,
    onClick: (() -> Unit)? = null
) {
    // Children align at their top edges, so a trailing slot taller than the padded label extends
    // below it instead of centering against it.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
    ) {
        // Weight 1f gives the label whatever width the trailing box leaves, so a long description
        // is cut to one line with an ellipsis rather than pushing the box out. If centered is
        // true, takeIf passes it and maps it to Center. If false, takeIf yields null and the elvis
        // falls back to Start.
        Text(
            text = config.description,
            modifier = Modifier
                .weight(
                    weight = 1f
                )
                .padding(
                    start = AppTheme2.paddings.padding16,
                    top = AppTheme2.paddings.padding10,
                    bottom = AppTheme2.paddings.padding10
                ),
            textAlign = config
                .centered
                .takeIf { centered -> centered }
                ?.let { TextAlign.Center }
                ?: TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = color,
            style = AppTheme2.typography.label.small
        )
        // The width comes from an exhaustive when over the two markers.
        Box(
            modifier = Modifier.width(
                width = when (config.trailing) {
                    // PrimaryModel reserves room for the centered arrow button.
                    ModelMarker.PrimaryModel -> 56.dp
                    // SecondaryModel leaves a narrow empty gap at the row's end.
                    ModelMarker.SecondaryModel -> 16.dp
                }
            )
        ) {
            // Only PrimaryModel draws content. With a null onClick the arrow still shows and can
            // be pressed, but the press does nothing. The icon has no content description.
            when (config.trailing) {
                is ModelMarker.PrimaryModel -> IconButton(
                    onClick = { onClick?.invoke() },
                    content = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    },
                    modifier = Modifier.align(Alignment.Center)
                )
                else -> Unit
            }
        }
    }
}
