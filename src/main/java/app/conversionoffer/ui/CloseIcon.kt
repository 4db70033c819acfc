package app.conversionoffer.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

/**
 * The close (cross) icon of the proposal's close button. Decorative: the button around it carries
 * the click.
 */
@Composable
fun CloseIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = GalrotixTheme.icons.outlined.cross,
        contentDescription = null,
        modifier = modifier,
        tint = GalrotixTheme.colors.content.primary,
    )
}
