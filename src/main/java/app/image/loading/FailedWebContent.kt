/*
 * Shows a full-screen error panel with a loading-error message and a retry button, laid out
 * top-down in a centred column over the primary surface colour. Tapping the button only calls
 * onRetryClicked; the caller decides what a retry does.
 */
package app.image.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.SizeLevel
import app.size.CalbevanButton
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun FailedWebContent(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) {
    // The background is applied before the padding, so the surface colour covers the padded edges
    // as well; swapping the order would leave a 24-size margin without that colour.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface.primary)
                .padding(AppTheme.paddings.p24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because the column is arranged from the top, this top padding is what sets the message's
        // distance from the upper edge.
        Text(
            text = stringResource(AppStrings.bellaza_loading_error),
            modifier = Modifier.padding(top = AppTheme.paddings.p32),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.body.medium,
        )
        CalbevanButton(
            type = ButtonType.Primary,
            size = SizeLevel.Large,
            buttonContent =
                ButtonIconStyle.PillIconStyle(
                    title = stringResource(AppStrings.bellaza_try_again),
                ),
            modifier = Modifier.padding(top = AppTheme.paddings.p16),
            onClick = onRetryClicked,
        )
    }
}
