/*
 * Shows the app version and the user id as two small centred lines at the bottom of a full-width
 * column. The column is padded by the navigation-bar insets. Tapping the user id calls
 * `onUserIdClicked`, and nothing else here handles input or keeps state.
 */
package menu2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaStrings as AppStrings
import app.resources.compose.stringResource
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun MenuScreenAppInfoBottomContent(
    versionName: String,
    userId: String,
    modifier: Modifier = Modifier,
    onUserIdClicked: () -> Unit,
) {
    // `windowInsetsPadding(WindowInsets.navigationBars)` pads the column by the navigation-bar
    // insets. `wrapContentHeight` sizes the column to its two texts.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // `versionName` is passed as a format argument to the localized version string.
        Text(
            text = stringResource(AppStrings.bellaza_version_name, versionName),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.body.small
        )

        // The user id is shown unformatted in the tertiary colour, and only this text carries the
        // click handler.
        Text(
            text = userId,
            modifier = Modifier.clickable(onClick = onUserIdClicked),
            color = AppTheme.colors.content.tertiary,
            style = AppTheme.typography.body.small
        )
    }
}
