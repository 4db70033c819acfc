package pricelock.ui.center

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.pricelock.R

/**
 * Full-screen error state with a retry button.
 */
@Composable
fun PriceLockFailedScreen(onRetryClick: () -> Unit) {
    // fillMaxSize with Arrangement.Center keeps icon, text and button together as one group in the
    // middle of the screen, with 18.dp kept clear on every side.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Error icon
        Image(
            painter = painterResource(R.drawable.loading_error_icon),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )

        HaminSpacer(SpacerSize.Type24)

        // Error text
        Text(
            text = stringResource(R.string.price_lock_center_error),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.small,
        )

        // The retry button below is always Enabled, so every tap reaches onRetryClick, including
        // repeated taps while a retry is still running.
        HaminSpacer(SpacerSize.Type24)

        // Retry button
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(title = stringResource(R.string.price_lock_preview_retry)),
            modifier = Modifier.padding(horizontal = 6.dp),
            onClick = onRetryClick,
            state = ButtonState.Enabled,
        )
    }
}
