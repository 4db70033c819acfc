/*
 * Lays out a bottom bar with a payable-total block on the left and a pay button on the right.
 * CreditBottomBar turns the selected amount text into a localized label and shows it with its
 * captions only when showTotal is set. It hands the button to PayButton, which wraps PrimaryButton
 * with the pay text. All state arrives as parameters, and clicks flow back only through
 * onPaymentClicked.
 */
package credit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.toolbar.PrimaryButton
import app.ui.theme.jumboTitle
import app.ui.theme.mediumTitle
import compose.extension.localized
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun CreditBottomBar(
    showTotal: Boolean,
    total: Int,
    selectedAmount: String,
    isPayEnabled: Boolean,
    modifier: Modifier = Modifier,
    onPaymentClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The amount is parsed from the selected text; anything that is not a number is shown as 0.
        val amount = selectedAmount.toIntOrNull() ?: 0
        // The label is computed on every recomposition, even when showTotal is false and it is not
        // displayed.
        val amountLabel = amount.localized(true)
        // The fixed 52dp height keeps the bar the same height whether or not the total is shown.
        Column(
            modifier = Modifier.height(52.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one after the total share the free height equally, so the total
            // block sits vertically centred within the 52dp column.
            Spacer(modifier = Modifier.weight(1f))
            if (showTotal) {
                Text(
                    text = stringResource(R.string.credit_total_payable),
                    style = MaterialTheme.typography.subtitle2
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = amountLabel,
                        style = MaterialTheme.typography.jumboTitle
                    )
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = stringResource(R.string.direct_debit_limit_toman_label),
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
        // This weighted spacer takes all leftover width, pushing the pay button to the far end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        PayButton(
            onPaymentClicked = onPaymentClicked,
            isEnabled = isPayEnabled,
            isLoading = showTotal,
            modifier = Modifier.widthIn(min = 160.dp),
        )
    }
}

@Composable
fun PayButton(
    onPaymentClicked: () -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // The first three arguments are positional, so their order must match PrimaryButton's
    // parameter order.
    PrimaryButton(
        modifier,
        isLoading,
        isEnabled,
        onClick = onPaymentClicked,
    ) {
        Text(text = stringResource(R.string.credit_pay))
    }
}
