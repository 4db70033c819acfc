/*
 * Shows the transaction filters as chips, marks the chip equal to the current filter as selected,
 * and turns a chip click back into a filter for the caller.
 */
package wallet.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bnplsettings.WalletTransactionsViewModel.State.TransactionFilter
import app.architecture.StringResource
import app.ui.ChipData
import app.ui.ChipType
import app.ui.StabilityMarker
import app.ui.GalrotixChips
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.wallet.R

@Composable
fun TransactionsFilter(
    filter: TransactionFilter,
    onChipClick: (TransactionFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    val chips = persistentListOf(
        ChipData(
            id = 0,
            text = StringResource.Text(stringResource(R.string.sollafen_pay_transaction_all_filter_label)),
            state = StabilityMarker.Alternate,
            isSelected = filter == TransactionFilter.All
        ),
        ChipData(
            id = 1,
            text = StringResource.Text(stringResource(R.string.sollafen_pay_transaction_debit_filter_label)),
            state = StabilityMarker.Alternate,
            isSelected = filter == TransactionFilter.Debit
        ),
        ChipData(
            id = 2,
            text = StringResource.Text(stringResource(R.string.sollafen_pay_transaction_credit_filter_label)),
            state = StabilityMarker.Alternate,
            isSelected = filter == TransactionFilter.Credit
        )
    )
    // The clicked chip is mapped back by matching its id against each TransactionFilter entry's
    // id, so the chip ids 0, 1 and 2 must equal the ids of All, Debit and Credit. For example,
    // tapping id 1 yields whichever entry has id 1, and first throws if no entry matches.
    GalrotixChips(type = ChipType.Hugged(data = chips), onClick = {

        onChipClick(
            TransactionFilter.entries.first { transactionFilter ->
                transactionFilter.id == it.id
            })
    },
        modifier = modifier
    )
}
