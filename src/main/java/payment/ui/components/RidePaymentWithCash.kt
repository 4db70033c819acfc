package payment.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.payment.ui.CashUiModel
import app.payment.ui.PaymentMethodsUiModel
import taxi.tap30.ride.payment.R

@Composable
fun RidePaymentWithCash(
    cash: CashUiModel,
    selectedMethod: PaymentMethodsUiModel.PaymentMethodType,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The description is read here because stringResource works only during composition, not
    // inside the semantics lambda.
    val description = getContentDescription(cash)
    RidePaymentMethodRow(
        label = stringResource(cash.labelRes),
        description = stringResource(R.string.pay_with_cash_description),
        null,
        checked = selectedMethod == PaymentMethodsUiModel.PaymentMethodType.Cash,
        true,
        onCheckChange = onCheckChange,
        {},
        modifier = modifier.semantics(mergeDescendants = false) {
            this.contentDescription = description
        }
    )
}

/**
 * This uses the same two strings as the visible title and description, so the spoken text matches
 * the screen.
 */
@Composable
private fun getContentDescription(cash: CashUiModel): String =
    "${stringResource(cash.labelRes)} ${stringResource(R.string.pay_with_cash_description)}"
