package wallet.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.alvora.TelleDorTransactionsViewModel.TelleDorTransactionsState.TransactionFilter
import app.fenbenix.StringResource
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
    // Rebuilt on every recomposition. Exactly one chip is checked for All, Debit or Credit, and
    // the checked chip follows the filter passed in.
    val chips = persistentListOf(
        ChipData(
            chipId = 0,
            title = StringResource.TextStringResource(stringResource(R.string.sollafen_pay_transaction_all_filter_label)),
            stabilityMarker = StabilityMarker.Alternate,
            isChecked = filter == TransactionFilter.All
        ),
        ChipData(
            chipId = 1,
            title = StringResource.TextStringResource(stringResource(R.string.sollafen_pay_transaction_debit_filter_label)),
            stabilityMarker = StabilityMarker.Alternate,
            isChecked = filter == TransactionFilter.Debit
        ),
        ChipData(
            chipId = 2,
            title = StringResource.TextStringResource(stringResource(R.string.sollafen_pay_transaction_credit_filter_label)),
            stabilityMarker = StabilityMarker.Alternate,
            isChecked = filter == TransactionFilter.Credit
        )
    )
    GalrotixChips(type = ChipType.HuggedChipType(items = chips), onChipClick = {

        onChipClick(
            TransactionFilter.entries.first { transactionFilter ->
                transactionFilter.id == it.chipId
            })
    },
        modifier = modifier
    )
}
