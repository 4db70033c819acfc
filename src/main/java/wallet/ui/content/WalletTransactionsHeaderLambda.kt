/*
 * Header item for a lazy list that shows the settled-transactions label; the Int argument is never
 * read, so every index produces the same header.
 */
package wallet.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import taxi.tap30.wallet.R
import wallet.ui.components.TransactionsSectionHeader

internal val WalletTransactionsHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
    TransactionsSectionHeader(
        stringResource(R.string.sollafen_pay_settled_transactions_label)
    )
}
