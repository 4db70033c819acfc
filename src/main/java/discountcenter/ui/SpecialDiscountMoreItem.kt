/*
 * Draws a fixed-width rounded card with a resource text label above a circular ghost forward
 * button. The card and the button call the same onClick, so tapping either one triggers it. The
 * whole card is merged into a single accessibility node.
 */
package discountcenter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun SpecialDiscountMoreItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val label = stringResource(id = R.string.seen_all_items)
    // Modifier order matters here. The merging semantics come first, so the label and button read
    // as one node. Clipping comes before background and clickable, so the fill and the click
    // ripple both follow the round16 shape.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .width(114.dp)
            .clip(shape = GalrotixTheme.shapes.round16)
            .background(color = GalrotixTheme.colors.surface.primary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // Align.Center overrides the Box's TopStart content alignment for this child. That keeps
        // the column centred in the 114dp-wide card.
        Column(modifier = Modifier.align(Alignment.Center), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = label,
                style = GalrotixTheme.typography.label.small,
            )
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))
            // This button reuses the card's onClick, so it behaves the same as tapping the card.
            GalrotixButton(
                type = ButtonType.Ghost,
                state = ButtonState.Enabled,
                size = ImageSize.Small,
                content = ButtonContent.Circle(icon = GalrotixTheme.icons.filled.forward),
                onClick = onClick
            )
        }
    }
}

/**
 * The preview passes a no-op click handler.
 */
@Preview
@Composable
fun Preview() {
    SpecialDiscountMoreItem(onClick = {})
}
