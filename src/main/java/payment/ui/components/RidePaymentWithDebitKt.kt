package payment.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.payment.ui.DebitUiModel
import app.payment.ui.PaymentMethodsUiModel.PaymentMethodType
import app.theme2.GalrotixTheme
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.ride.payment.R

/**
 * Row for paying by debit. Unlike the credit row, the check is always enabled.
 */
@Composable
internal fun RidePaymentWithDebit(
  debit: DebitUiModel,
  selectedMethod: PaymentMethodType,
  onCheckChange: (Boolean) -> Unit,
  onDirectDebitClicked: () -> Unit,
  directDebitLabel: String?,
  modifier: Modifier = Modifier
) {
  // The spoken text formats the balance with localized(..., false), while the visible label uses
  // true.
  val contentDescription = getContentDescription(debit = debit)
  RidePaymentMethodRow(
    label = stringResource(debit.labelRes),
    description = stringResource(
        id = R.string.wallet_balance_label,
        localized(debit.balance, true)
      ),
    badge = debit.statusUiModel(),
    checked = selectedMethod == PaymentMethodType.Debit,
    enabled = true,
    onCheckChange = onCheckChange,
    trailingContent = {
      if (debit.directDebit != null) {
        // Once direct debit is set up, the automatic-charge button is hidden and the bottom row
        // takes its place.
        return@RidePaymentMethodRow
      }
      GalrotixButton(
        type = ButtonType.Ghost,
        size = ImageSize.Small,
        content = ButtonContent.Pill(
          title = stringResource(R.string.payment_automaic_charge)
        ),
        onClick = onDirectDebitClicked
      )
    },
    modifier = modifier.semantics { applyDebitContentDescription(contentDescription, this) },
    // No bottom row at all when direct debit is not set up
    debit.directDebit?.let { directDebit ->
      @Composable {
        // Shares onDirectDebitClicked with the button, so both lead to the same action.
        DirectDebitRow(
          state = directDebit,
          onClick = onDirectDebitClicked,
          subtitle = directDebitLabel,
          modifier = Modifier
            .padding(bottom = GalrotixTheme.paddings.padding12)
            .padding(horizontal = GalrotixTheme.paddings.padding12)
        )
      }
    }
  )
}

private fun SemanticsPropertyReceiver.applyDebitContentDescription(
  contentDescription: String,
  semanticsPropertyReceiver: SemanticsPropertyReceiver
) {
  semanticsPropertyReceiver.contentDescription = contentDescription
}

/**
 * Unlike the credit version, statusUiModel() is read here without a null check.
 */
@Composable
private fun getContentDescription(debit: DebitUiModel): String {
  return stringResource(debit.labelRes) +
      " " + debit.statusUiModel().label +
      " " + stringResource(
    id = R.string.wallet_balance_label,
    localized(debit.balance, false)
  )
}
