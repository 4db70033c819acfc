/*
 * Renders the bottom action bar with a full-width brand pill button that calls onPayDebtClick,
 * with its state taken from buttonState. The bar draws a divider only while the content tied to
 * scrollState can scroll.
 */
package bnpl.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme as AppTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun PayDebtButton(
    buttonState: ButtonState,
    scrollState: ScrollState,
    onPayDebtClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Content that can scroll in either direction is taller than its viewport, so the divider
    // marks the edge. For example, long content that has not been scrolled has canScrollForward
    // true and gets a divider. Content that fits has both flags false and gets none.
    val isScrollable = scrollState.canScrollForward || scrollState.canScrollBackward
    GalrotixActionBar(
        galrotixActionBarConfig = ActionBarConfig.SingleAction(
            hasDivider = isScrollable,
            action = {
                GalrotixButton(
                    type = ButtonType.Brand,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.pay_debt),
                    ),
                    onClick = onPayDebtClick,
                    state = buttonState,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        ),
        modifier = modifier
            .background(AppTheme.colors.surface.primary)
            .fillMaxWidth(),
    )
}
