/*
 * Draws a full-width, large, brand-styled pill button titled with the change_to_cash string, with
 * loading driven by isLoading and the tap passed to onClick.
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
fun SwitchToCashBottomBarButton(isLoading: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // ButtonState is Loading when isLoading is true and Enabled when it is false. The given
    // modifier is kept and fillMaxWidth is appended to it.
    GalrotixButton(
        type = ButtonType.Brand,
        size = ImageSize.Large,
        content = ButtonContent.Pill(title = stringResource(R.string.change_to_cash)),
        onClick = onClick,
        state = if (isLoading) ButtonState.Loading else ButtonState.Enabled,
        modifier = modifier.fillMaxWidth()
    )
}
