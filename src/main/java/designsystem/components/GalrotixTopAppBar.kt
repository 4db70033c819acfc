/*
 * Draws a top app bar as a column: a fixed-height row with a circular back button at the start and
 * caller-supplied content pushed to the end, then whatever title area the state adds below it. The
 * type picks the button style, the state decides what follows the row, and tapping the button
 * calls onBackPressed.
 */
package designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.compose.designsystem.R
import app.designsystem.extension.testTag

@Composable
fun GalrotixTopAppBar(
    type: TopAppBarType,
    state: GalrotixTopAppBarState,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    // The start and end paddings use different theme tokens, so the back button's distance from
    // the leading edge can differ from the trailing content's distance from the trailing edge.
    Column(
        modifier = modifier.padding(
            start = GalrotixTheme.paddings.padding12,
            end = GalrotixTheme.paddings.padding20
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fixed 56 dp height keeps the button row the same size whatever the trailing content
        // measures.
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            GalrotixButton(
                type = type.buttonType,
                size = ImageSize.Medium,
                content = ButtonContent.Circle(
                    icon = GalrotixTheme.icons.outlined.arrowBack
                ),
                modifier = Modifier.testTag("AppBarBackButton"),
                contentDescription = stringResource(id = R.string.return_to_previous_screen),
                onClick = onBackPressed
            )
            // The weighted spacer takes all leftover width in the row, so content() is placed
            // flush against the end.
            Spacer(modifier = Modifier.weight(1f))
            content()
        }
        // For Collapsed nothing follows the row, so the bar is just the 56 dp row tall, since the
        // column's padding is horizontal only.
        state.titleArea()
    }
}
