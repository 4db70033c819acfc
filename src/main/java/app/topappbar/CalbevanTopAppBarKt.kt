/*
 * Draws a top app bar as a column with a 56dp row above a title area. The row holds a circular
 * back button at the start and caller-supplied content at the end. The button's type comes from
 * behavior.buttonType, its icon tint from actionsBackground, and clicks go to onBackPressed. What
 * appears under the row is decided by the TopAppBarState.
 */
package app.topappbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.CalbevanButton
import app.size.SizeLevel
import resources.BellazaIcons as AppIcons

@Composable
 fun CalbevanTopAppBar(
    behavior: ButtonVariant,
    state: TopAppBarState,
    actionsBackground: Color? = null,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit = {},
) {

    // The padding is horizontal only, 12 at the start and 20 at the end, so the bar adds no
    // vertical padding of its own.
    Column(
        modifier = modifier
            .padding(
                start = CalbevanTheme.paddings.p12,
                end = CalbevanTheme.paddings.p20,
                top = 0.dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.height(56.dp)
        ) {
            CalbevanButton(
                type = behavior.buttonType,
                size = SizeLevel.Medium,
                buttonContent = ButtonIconStyle.CircleIconStyle(
                    icon = AppIcons.ic_bellaza_arrow_right,
                    iconTint = actionsBackground
                ),
                onClick = onBackPressed
            )
            // This weighted spacer fills the leftover width and pushes content to the row's end.
            // With the empty default content, only the button shows.
            Spacer(Modifier.weight(1f))
            content()
        }
        // This sits outside the Row, so any title renders below the button row.
        state.titleArea()
    }
}
