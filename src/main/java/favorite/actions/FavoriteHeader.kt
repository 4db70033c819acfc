/*
 * Draws the top of the favorites screen: a fixed top app bar with a back action, then a
 * start-aligned headline, then a 24dp gap. These are stacked in one column placed below the status
 * bar. The caller's modifier applies only to that outer column; the inner pieces build their own
 * modifiers.
 */
package favorite.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme as AppTheme
import app.topappbar.ButtonVariant
import app.topappbar.CalbevanTopAppBar
import app.topappbar.TopAppBarState
import app.resources.compose.stringResource

@Composable
fun FavoriteHeader(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit
) {
    // Status bar insets are applied on the column, so the app bar and the title both sit below the
    // system bar rather than behind it.
    Column(
        modifier = modifier.windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The app bar receives a bare Modifier, so the caller's modifier does not reach it; only
        // back presses are forwarded through onBackClicked.
        CalbevanTopAppBar(
            behavior = ButtonVariant.Fixed,
            state = TopAppBarState.HiddenState,
            modifier = Modifier,
            onBackPressed = onBackClicked
        )
        // fillMaxWidth together with TextAlign.Start and a p32 start padding keeps the title
        // aligned to the start edge, even though the column centres its children.
        Text(
            text = stringResource(AppStrings.bellaza_selected_addresses),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.paddings.p32),
            style = AppTheme.typography.headline.medium,
            textAlign = TextAlign.Start,
            color = AppTheme.colors.content.primary
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
