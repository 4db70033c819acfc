/*
 * Draws a full-width, large, outlined pill button titled with the early_recharge_bnpl_label
 * string, with loading shown and taps forwarded as the caller decides.
 */
package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.ride.payment.R

@Composable
fun InsufficientCreditBottomBarButton(
    isLoading: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // isLoading true gives ButtonState.Loading and false gives ButtonState.Enabled. The title is
    // read from resources at composition, so it follows the current configuration.
    GalrotixButton(
        type = ButtonType.Outlined,
        size = ImageSize.Large,
        content = ButtonContent.Pill(title = stringResource(R.string.early_recharge_bnpl_label)),
        onClick = onClick,
        state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
        modifier = modifier.fillMaxWidth()
    )
}
