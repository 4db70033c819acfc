/*
 * Lists a debit payment's cost breakdown as label/amount rows read from the PayWithDebit receiver.
 * The fare row always appears. Discount, tip and debit-balance rows appear only above zero, and
 * the top-up row whenever topUp is non-null. For example, fare 50000, discount 0, tip 2000, no
 * topUp and balance 30000 yields three rows: fare, tip, debit.
 */
package payment.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.ui.PaymentStateUiModel
import taxi.tap30.ride.payment.R

@Composable
fun PaymentStateUiModel.PayWithDebit.PayWithDebitCosts(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        PaymentDetailsItemRow(
            label = stringResource(id = R.string.ride_full_cost_label),
            amount = fare
        )
        // Discount and debit balance are passed with negative = true, while tip and top-up are
        // passed with negative = false.
        if (discount > 0) {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.offer_amount_label),
                amount = discount,
                signed = true,
                negative = true
            )
        }
        if (tip > 0) {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.tip_amount_label),
                amount = tip,
                signed = true,
                negative = false
            )
        }
        // A present top-up is listed even when its amount is zero. Its amount is converted to Long
        // to match the other rows.
        if (topUp != null) {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.extra_balance_label),
                amount = topUp.amount.toLong(),
                signed = true,
                negative = false
            )
        }
        if (balance > 0) {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.pay_by_debit_label),
                amount = balance,
                signed = true,
                negative = true
            )
        }
    }
}
