/*
 * Draws a full-width, large, brand-styled pill button whose title is the
 * activate_bnpl_service_button_label string formatted with the name of the eligible state's
 * provider.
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
fun CreditEligibleBottomBarButton(
    isLoading: Boolean,
    eligible: PaymentStateUiModel.CreditEligible,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // isLoading true gives Loading and false gives Enabled. onClick is passed straight through,
    // and fillMaxWidth is added after the caller's modifier.
    GalrotixButton(
        type = ButtonType.Brand,
        size = ImageSize.Large,
        content = ButtonContent.Pill(
            title = stringResource(
                R.string.activate_bnpl_service_button_label,
                eligible.provider?.name.orEmpty()
            )
        ),
        onClick = onClick,
        state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
        modifier = modifier.fillMaxWidth()
    )
}
