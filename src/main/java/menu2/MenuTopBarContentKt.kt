/*
 * Draws the menu header: an accent-coloured box with a back-button top bar in its top-left corner
 * and a decorative image in its bottom-left corner.
 */
package menu2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaIcons as AppIcons
import app.resources.compose.painterResource
import app.theme2.GalrotixTheme as AppTheme
import app.topappbar.ButtonVariant
import app.topappbar.CalbevanTopAppBar
import app.topappbar.TopAppBarState

@Composable
fun MenuTopBarContent(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit
) {
    Box(
        modifier = modifier
            .background(AppTheme.colors.surface.accent),
        contentAlignment = Alignment.TopStart
    ) {
        // Arguments are positional, so their order must match the app bar's parameters; the status
        // bar inset padding keeps the bar below the status bar while the accent background still
        // fills behind it.
        CalbevanTopAppBar(
            ButtonVariant.Fixed,
            TopAppBarState.HiddenState,
            AppTheme.colors.content.onAccent,
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars),
            onBackClicked
        )
        // Drawn after the app bar, so it lies on top where they overlap; the null description
        // keeps it out of accessibility.
        Image(
            painter = painterResource(AppIcons.ic_bellaza_car_menu),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomStart)
        )
    }
}
