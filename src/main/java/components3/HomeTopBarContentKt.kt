/*
 * Lays out the home top bar as one full-width row. On the left is a column with an optional back
 * button above the compass button. An optional menu button is pushed to the right edge. The two
 * flags decide which buttons appear, and clicks go straight to the caller's callbacks. Each button
 * gets the same p16 horizontal and p8 vertical theme paddings.
 */
package components3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaIcons
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import compass.CompassFab

@Composable
fun HomeTopBarContent(
    showMenuButton: Boolean,
    showBackButton: Boolean,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onMenuClicked: () -> Unit,
) {
    // Top alignment keeps the left column and the menu button on one top edge, even when the
    // column is taller because it holds two buttons.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When this is false, the compass button moves to the top of the column.
            if (showBackButton) {
                CalbevanButton(
                    type = ButtonType.Elevated,
                    size = SizeLevel.Large,
                    buttonContent = ButtonIconStyle.CircleIconStyle(BellazaIcons.ic_bellaza_arrow_right),
                    modifier = Modifier.padding(
                        horizontal = CalbevanTheme.paddings.p16,
                        vertical = CalbevanTheme.paddings.p8,
                    ),
                    onClick = onBackClicked,
                    state = ButtonState.EnabledState
                )
            }
            CompassFab(
                modifier = Modifier.padding(
                    horizontal = CalbevanTheme.paddings.p16,
                    vertical = CalbevanTheme.paddings.p8,
                )
            )
        }
        // The weighted spacer takes all the width that the column and menu button leave free,
        // which pushes the menu button to the right end.
        Spacer(modifier = Modifier.weight(1f))
        if (showMenuButton) {
            CalbevanButton(
                type = ButtonType.Elevated,
                size = SizeLevel.Large,
                buttonContent = ButtonIconStyle.CircleIconStyle(BellazaIcons.ic_bellaza_hamburger_menu),
                modifier = Modifier.padding(
                    horizontal = CalbevanTheme.paddings.p16,
                    vertical = CalbevanTheme.paddings.p8,
                ),
                onClick = onMenuClicked,
                state = ButtonState.EnabledState
            )
        }
    }
}
