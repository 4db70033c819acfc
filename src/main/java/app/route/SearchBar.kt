/*
 * Shows a title as a single-line, rounded, tinted bar that looks like a search field. The bar is
 * clickable only when onClick is given, and no press ripple is shown. Longer titles are cut off
 * with an ellipsis.
 */
package app.route

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.shapes.CalbevanTheme

@Composable
fun SearchBar(title: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // The modifier order matters. The background and click area are applied before the inner
    // padding, so both cover the padded area and not just the text.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = CalbevanTheme.colors.surface.tertiary,
                shape = CalbevanTheme.shapes.r8
            )
            .then(
                if (onClick != null)
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick() }
                else Modifier
            )
            .padding(horizontal = CalbevanTheme.paddings.p12, vertical = CalbevanTheme.paddings.p8),
        text = title,
        color = CalbevanTheme.colors.content.primary,
        style = CalbevanTheme.typography.body.small,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        textAlign = TextAlign.Start,
    )
}
