/*
 * Draws a rounded card whose brush background frames an inner rounded surface. A small label sits
 * in the brush-coloured strip at the top, and the caller's content is placed inside the inner
 * surface.
 */
package wallet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import app.theme2.GalrotixTheme

@Composable
fun PaymentCardScaffold(
    label: String,
    background: Brush,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clip comes before background so the brush is painted only inside the rounded shape. The
    // padding comes after background, so the brush shows as a frame on the sides and bottom. There
    // is no top padding because the label's own padding supplies that gap.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round16)
            .background(background)
            .padding(horizontal = GalrotixTheme.paddings.padding4)
            .padding(bottom = GalrotixTheme.paddings.padding4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(GalrotixTheme.paddings.padding8),
            text = label,
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.label.small,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content lambda runs in the inner column's scope, so any weight or align calls it
            // makes act on the inner surface.
            content()
        }
    }
}
