package payment.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.payment.ui.CreditUiModel
import app.payment.ui.PaymentMethodsUiModel.PaymentMethodType
import app.theme2.GalrotixTheme
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.ride.payment.R

/**
 * Row for paying with credit. The extra bottom row appears only when bnplError is non-null.
 */
@Composable
internal fun RidePaymentWithCredit(
  credit: CreditUiModel,
  selectedMethod: PaymentMethodType,
  onChangeCreditServiceClick: (canSwitchProvider: Boolean) -> Unit,
  onCheckChange: (Boolean) -> Unit,
  bnplError: String?,
  modifier: Modifier = Modifier
) {
  // The spoken description is built apart from the visible texts. Its balance is formatted with
  // localized(..., false), while the visible one uses true.
  val contentDescription = getContentDescription(credit = credit)
  RidePaymentMethodRow(
    label = credit.label(),
    description = stringResource(
        id = R.string.wallet_balance_label,
        localized(credit.balance, true)
      ),
    badge = credit.statusUiModel(),
    checked = selectedMethod == PaymentMethodType.Credit,
    enabled = !credit.isDisabled(),
    onCheckChange = { onCreditCheckChanged(credit, onCheckChange, it) },
    trailingContent = {
      if (credit.state == CreditUiModel.CreditState.Eligible) {
        // Eligible credit gets no details button. Returning from the lambda leaves the widget slot
        // empty.
        return@RidePaymentMethodRow
      }

      GalrotixButton(
        type = ButtonType.Ghost,
        size = ImageSize.Small,
        content = ButtonContent.Pill(
          title = stringResource(
            if (credit.canSwitchProvider) R.string.service_bnpl_details_label
            else R.string.service_bnpl_details_label
          )
        ),
        onClick = { onChangeCreditServiceClick(credit.canSwitchProvider) }
      )
    },
    modifier = modifier.semantics { applyCreditContentDescription(contentDescription, this) },
    // No bottom row at all when there is no BNPL error
    bnplError?.let { error ->
      @Composable {
        BnplErrorRow(
          message = error,
          modifier = Modifier
            .padding(bottom = GalrotixTheme.paddings.padding12)
            .padding(horizontal = GalrotixTheme.paddings.padding12)
        )
      }
    }
  )
}

/**
 * Drops check changes while credit is disabled, a second guard on top of checkEnabled.
 */
private fun onCreditCheckChanged(
  credit: CreditUiModel,
  onCheckChange: (Boolean) -> Unit,
  it: Boolean
) {
  if (!credit.isDisabled()) onCheckChange(it)
}

@Composable
private fun getContentDescription(credit: CreditUiModel): String {
  return credit.label() +
      " " + (credit.statusUiModel()?.label ?: "") +
      " " + stringResource(
    id = R.string.wallet_balance_label,
    localized(credit.balance, false)
  )
}

/**
 * Writes to the receiver passed in. The semantics block passes its own this.
 */
private fun SemanticsPropertyReceiver.applyCreditContentDescription(
  contentDescription: String,
  semanticsPropertyReceiver: SemanticsPropertyReceiver
) {
  semanticsPropertyReceiver.contentDescription = contentDescription
}
