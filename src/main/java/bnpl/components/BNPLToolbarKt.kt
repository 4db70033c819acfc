/*
 * Draws a fixed, collapsed top app bar for the pay-later home and passes the back and options
 * callbacks straight through, keeping no state of its own.
 */
package bnpl.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType

/**
 * The pay-later home's app bar: back at the start edge and the options button at the end edge.
 */
@Composable
fun BNPLToolbar(
    onBackClick: () -> Unit,
    onOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Full width and the theme's surface background are applied after the caller's modifier.
    GalrotixTopAppBar(
        type = TopAppBarType.Fixed,
        state = GalrotixTopAppBarState.Collapsed,
        modifier = modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.background),
        onBackPressed = onBackClick,
    ) {
        // The trailing slot holds one medium circular button whose type comes from
        // TopAppBarType.Fixed, matching the Fixed type given to the bar above.
        GalrotixButton(
            type = TopAppBarType.Fixed.buttonType,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(icon = GalrotixTheme.icons.outlined.moreVertical),
            onClick = onOptionsClick,
        )
    }
}
