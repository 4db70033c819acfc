/*
 * Lists the amounts owed on an overdue credit as a vertical stack of labelled rows in a fixed
 * order: debt, then penalty, then recharge. Each row appears only when its amount is present on
 * the receiver state.
 */
package payment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.ui.PaymentStateUiModel
import taxi.tap30.ride.payment.R

@Composable
fun PaymentStateUiModel.CreditOverdue.CreditOverdueCosts(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each amount is optional. A null value drops its row entirely, so if all three are null
        // the column renders with no rows.
        debt?.let {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.credit_debt_detail_label),
                amount = it
            )
        }
        penalty?.let {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.credit_penalty_detail_label),
                amount = it
            )
        }

        recharge?.let {
            PaymentDetailsItemRow(
                label = stringResource(id = R.string.credit_recharge_detail_label),
                amount = it
            )
        }
    }
}
