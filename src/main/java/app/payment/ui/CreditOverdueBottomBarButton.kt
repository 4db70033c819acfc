/*
 * Draws a full-width, large, outlined pill button titled with the pay_debt string, which goes to a
 * loading state while isLoading is true.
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
fun CreditOverdueBottomBarButton(
    isLoading: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Only two states come out of isLoading: true is Loading and false is Enabled. The caller's
    // modifier comes first, with fillMaxWidth chained after it.
    GalrotixButton(
        type = ButtonType.Outlined,
        size = ImageSize.Large,
        content = ButtonContent.Pill(title = stringResource(R.string.pay_debt)),
        onClick = onClick,
        state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
        modifier = modifier.fillMaxWidth()
    )
}
