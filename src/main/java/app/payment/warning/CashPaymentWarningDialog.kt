/*
 * Shows a bottom-sheet warning before the payment method is switched to cash. The text depends on
 * the method in the caller's state. The state also supplies update progress, which sets the change
 * button's loading state. Button taps and taps outside the sheet are reported through separate
 * callbacks, so the caller decides how each one changes the state.
 */
package app.payment.warning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.Loading
import app.payment4.SwitchToCashWarningViewModel.State as State2
import app.payment4.SwitchToCashWarningViewModel.State.PaymentMethodType
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.ActionBarConfig
import galrotix.modal.GalrotixModalBottomSheet
import galrotix.modal.GalrotixModalImage
import taxi.tap30.ride.payment.R

@Composable
fun CashPaymentWarningDialog(
  state: State2,
  onDimClick: () -> Unit,
  onDismissClick: () -> Unit,
  onChangeToCashClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Nothing is drawn while no method is set, so the sheet disappears until the state supplies one.
  val method = state.method ?: return
  // The description is chosen per method; for example, Credit picks the credit-specific cash
  // warning text.
  val description = stringResource(
    when (method) {
      PaymentMethodType.Cash -> R.string.change_to_cash_warning_description
      PaymentMethodType.Credit -> R.string.credit_change_to_cash_warning_description
      PaymentMethodType.Debit -> R.string.debit_change_to_cash_warning_description
    }
  )
  // The dismiss label names the method being kept; for example, Debit shows the
  // continue-with-debit text, while Cash uses a plain dismiss label.
  val dismissText = stringResource(
    when (method) {
      PaymentMethodType.Cash -> R.string.dismiss_cash_switch_warning
      PaymentMethodType.Credit -> R.string.continue_with_credit
      PaymentMethodType.Debit -> R.string.continue_with_debit
    }
  )
  // onDimClick is wired as onDismiss, so dismissing outside the buttons is told apart from the
  // ghost button's onDismissClick.
  GalrotixModalBottomSheet(
    image = GalrotixModalImage.Spot(
      backgroundSize = 64.dp,
      icon = GalrotixTheme.icons.outlined.error,
      iconSize = 36.dp,
      tint = GalrotixTheme.colors.content.negative,
      backgroundColor = GalrotixTheme.colors.surface.negativeLight
    ),
    galrotixParagraphConfig = GalrotixParagraphConfig(
      layout = TextAlignment.CenterTextAlignment,
      title = stringResource(id = R.string.change_to_cash),
      description = description
    ),
    actionBar = ActionBarConfig.TwoActionVertical(
      firstAction = {
        GalrotixButton(
          type = ButtonType.Ghost,
          size = ImageSize.Large,
          content = ButtonContent.Pill(dismissText),
          modifier = Modifier.fillMaxWidth(),
          onClick = onDismissClick
        )
      },
      secondAction = {
        GalrotixButton(
          type = ButtonType.Destructive,
          size = ImageSize.Large,
          content = ButtonContent.Pill(stringResource(R.string.change_to_cash)),
          modifier = Modifier.fillMaxWidth(),
          onClick = onChangeToCashClick,
          state = if (state.updateState is Loading) ButtonState.Loading else ButtonState.Enabled
        )
      },
      hasDivider = false
    ),
    modifier = modifier,
    onDismiss = onDimClick
  )
}
