/*
 * Draws a note as text on a tinted, rounded card that fills the width, taking its padding, shape,
 * colors and type from the theme.
 */
package discount.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme2.GalrotixTheme

/**
 * A full-width note above the discount list: the text on a tinted rounded card.
 */
@Composable
internal fun DiscountNoteCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The vertical padding8 comes before clip and background, so that
    // space stays outside the tint. The padding12 comes after the background, so it insets the
    // text inside the card.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = GalrotixTheme.paddings.padding8)
            .clip(GalrotixTheme.shapes.round8)
            .background(GalrotixTheme.colors.surface.secondary)
            .padding(GalrotixTheme.paddings.padding12),
        color = GalrotixTheme.colors.content.secondary,
        style = GalrotixTheme.typography.body.small,
    )
}
