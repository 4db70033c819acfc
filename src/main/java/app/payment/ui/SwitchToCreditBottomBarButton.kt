/*
 * Draws a full-width, large, brand-styled pill button titled with the payment_change_to_bnpl
 * string, with its loading state and click handler set by the caller.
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
fun SwitchToCreditBottomBarButton(isLoading: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // isLoading chooses between Loading and Enabled only. fillMaxWidth sits after the caller's
    // modifier, so earlier size limits in that modifier still apply.
    GalrotixButton(
        type = ButtonType.Brand,
        size = ImageSize.Large,
        content = ButtonContent.Pill(title = stringResource(R.string.payment_change_to_bnpl)),
        onClick = onClick,
        state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
        modifier = modifier.fillMaxWidth()
    )
}
